// Stand-in for the Xiaomi ad mediation SDK's load error (see MiMoNewSdk).
package com.xiaomi.ad.mediation;

public class MMAdError {
    public static final int ERROR_NO_TAG_ID = -100;

    public final int errorCode;
    public final String errorMessage;

    public MMAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
