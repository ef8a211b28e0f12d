package com.dallatro.smartsdk.union;

/**
 * failType is one of the two constants below; the cancel value matches
 * LoginCallback.FAIL_TYPE_CANCEL.
 */
public interface PayCallback {
    int FAIL_TYPE_CANCEL = -20001;
    int FAIL_TYPE_UNKNOWN = -20002;

    void paySuccess(String cpOrderId, String myOrderNo);

    /**
     * 支付失败
     * @param failType 失败类型，可选  FAIL_TYPE_CANCEL(自定义，用户取消充值)  FAIL_TYPE_UNKNOWN(自定义，支付失败)
     * @param result sdk回调返回充值失败的原因
     * @param cpOrderId --
     * @param myOrderNo --
     */
    void payFail(int failType, String result, String cpOrderId, String myOrderNo);

}
