/*
 * Shows the given text as a short-duration toast on the given context.
 */
package com.taltanix.daijia.driver.cheyitongdaijia.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
