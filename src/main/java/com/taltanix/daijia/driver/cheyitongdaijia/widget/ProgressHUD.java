/*
 * ProgressDialog subclass whose static show builds a dialog, applies the message, the
 * indeterminate flag, cancelability and the cancel listener, and shows it before returning it. The
 * caller keeps the returned handle to dismiss the dialog later.
 */
package com.taltanix.daijia.driver.cheyitongdaijia.widget;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressHUD extends ProgressDialog {

    public ProgressHUD(Context context) {
        super(context);
    }

    public static ProgressHUD show(Context context, CharSequence message, boolean indeterminate,
                                   boolean cancelable, OnCancelListener cancelListener) {
        ProgressHUD dialog = new ProgressHUD(context);
        dialog.setMessage(message);
        dialog.setIndeterminate(indeterminate);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }
}
