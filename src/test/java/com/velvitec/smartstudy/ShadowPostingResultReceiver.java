/*
 * Shadows ResultReceiver.send so that onReceiveResult runs through the receiver's own Handler when
 * it has one, rather than at once on the caller's thread.
 */
package com.velvitec.smartstudy;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** As on a device: a result sent from a service's thread reaches the receiver on its handler's thread. */
@Implements(ResultReceiver.class)
public class ShadowPostingResultReceiver {
    @RealObject
    private ResultReceiver real;

    @Implementation
    protected void send(final int resultCode, final Bundle resultData) {
        // onReceiveResult is protected, hence the reflective call.
        Runnable deliver = () -> ReflectionHelpers.callInstanceMethod(real, "onReceiveResult",
                ClassParameter.from(int.class, resultCode), ClassParameter.from(Bundle.class, resultData));
        // With no handler, delivery stays synchronous on the sending thread.
        Handler handler = ReflectionHelpers.getField(real, "mHandler");
        if (handler != null) {
            handler.post(deliver);
        } else {
            deliver.run();
        }
    }
}
