package exam.support;

import android.os.IInterface;

/**
 * Remote delegate returned by a result loader.
 */
public interface RemoteDelegate extends IInterface {
}
