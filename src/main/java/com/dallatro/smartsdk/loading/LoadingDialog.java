package com.dallatro.smartsdk.loading;

import android.app.Dialog;

/**
 * The SDK's loading dialog, released together with the activity in onDestroy.
 */
public class LoadingDialog {
    private static Dialog dialog;

    public static void delete(){
        if(dialog != null){
            dialog.dismiss();
            dialog = null;
        }
    }
}
