/*
 * Callback stored by SmartUnionSdk.init; a failure carries a code and a message.
 */
package com.dallatro.smartsdk.union;

public interface InitCallback {
    void initSuccess();
    void initFail(int code, String msg);
}
