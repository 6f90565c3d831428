/*
 * Stand-in for Google Pay (com.google.android.gms:play-services-wallet), which no registry here
 * serves. There is no payment sheet to show: when the task ends, its outcome goes straight to the
 * activity's onActivityResult under the request code, as the payment sheet's result would.
 */
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

import java.lang.reflect.Method;

public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;

    private AutoResolveHelper() {
    }

    public static void resolveTask(Task<PaymentData> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(activity, done -> {
            Intent data = null;
            int resultCode = RESULT_ERROR;
            if (done.isSuccessful()) {
                resultCode = Activity.RESULT_OK;
                data = new Intent().putExtra(PaymentData.EXTRA_PAYMENT_DATA, done.getResult().toJson());
            } else if (done.isCanceled()) {
                resultCode = Activity.RESULT_CANCELED;
            }
            try {
                Method onActivityResult = Activity.class.getDeclaredMethod(
                        "onActivityResult", int.class, int.class, Intent.class);
                onActivityResult.setAccessible(true);
                onActivityResult.invoke(activity, requestCode, resultCode, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
