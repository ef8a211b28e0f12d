/*
 * Optional callback stored by SmartUnionSdk.login; it may be null.
 */
package com.dallatro.smartsdk.union;

public interface RealNameCallback {
    void success(boolean isVisitor, boolean isAdult, String certifiedId, String certifiedName);

    void fail(String reason);
}
