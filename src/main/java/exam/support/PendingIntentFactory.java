/*
 * Computes a mutability flag once, when the class loads. It is FLAG_MUTABLE on API 31 and higher,
 * and on API 30 only when the codename is a single letter from S to Z. Otherwise it is 0.
 */
package exam.support;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class PendingIntentFactory {
    public static final int mutabilityFlag;

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        int flag = PendingIntent.FLAG_MUTABLE;
        if (sdkInt >= 31) {
            flag = PendingIntent.FLAG_MUTABLE;
        } else if (sdkInt < 30) {
            flag = 0;
        } else if (Build.VERSION.CODENAME.length() != 1 || Build.VERSION.CODENAME.charAt(0) < 'S' || Build.VERSION.CODENAME.charAt(0) > 'Z') {
            flag = 0;
        }
        mutabilityFlag = flag;
    }


    /**
     * The caller's flags are passed through unchanged; mutabilityFlag is not added here.
     */
    public static PendingIntent getBroadcastIntent(Context context, int requestCode, Intent intent, int mutability) {
        return PendingIntent.getBroadcast(context, requestCode, intent, mutability);
    }
}
