/*
 * Declares one remote call that takes request metadata and options, returns a delegate and may
 * throw RemoteException.
 */
package exam.support;

import android.os.IInterface;
import android.os.RemoteException;

public interface IResultLoader extends IInterface {
  RemoteDelegate fetchResult(ObjectWrapper requestMetadata, DelegateOptions requestPayload)
      throws RemoteException;
}
