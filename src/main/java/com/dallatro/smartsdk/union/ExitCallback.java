/*
 * Callback that SmartUnionSdk.exit stores to report a completed exit.
 */
package com.dallatro.smartsdk.union;

public interface ExitCallback {
    void exitSuccess();
}
