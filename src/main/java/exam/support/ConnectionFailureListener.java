/*
 * Callback interface that receives the Google Play services ConnectionResult when a connection
 * fails.
 */
package exam.support;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailureListener {
    void onConnectionFailed(ConnectionResult result);
}
