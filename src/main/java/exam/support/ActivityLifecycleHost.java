/*
 * Declares a host that keeps tagged lifecycle callbacks, finds them by tag and type, exposes its
 * activity and starts activities for a result.
 */
package exam.support;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public interface ActivityLifecycleHost {
    void addCallback(String tag, LifecycleCallback lifecycleCallback);

    <T extends LifecycleCallback> T getCallbackOfType(String tag, Class<T> type);

    Activity getActivity();

    void startActivityForResult(Intent intent, int requestCode);
}
