package exam.support;

import android.os.IInterface;

/**
 * Remote callback passed along with data sent to a remote service.
 */
public interface RemoteCallback extends IInterface {
}
