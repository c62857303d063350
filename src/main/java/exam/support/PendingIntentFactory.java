package exam.support;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class PendingIntentFactory {
    public static final int mutabilityFlag;

    static {
        // The flag applies from API 31. On API 30 it applies only when the codename is a single
        // letter from S to Z; otherwise it is 0.
        int i = Build.VERSION.SDK_INT;
        int i2 = 33554432;
        if (i >= 31) {
            i2 = 33554432;
        } else if (i < 30) {
            i2 = 0;
        } else if (Build.VERSION.CODENAME.length() != 1 || Build.VERSION.CODENAME.charAt(0) < 'S' || Build.VERSION.CODENAME.charAt(0) > 'Z') {
            i2 = 0;
        }
        mutabilityFlag = i2;
    }


    public static PendingIntent getBroadcastIntent(Context context, int requestCode, Intent intent, int mutability) {
        return PendingIntent.getBroadcast(context, requestCode, intent, mutability);
    }
}
