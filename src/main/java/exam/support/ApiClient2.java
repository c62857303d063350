/*
 * Client contract for Play services API calls: calls are passed through register or enqueue, and
 * the contract also covers connection control, state queries, start and stop hooks, completion
 * listeners and debug dumps.
 */
package exam.support;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public interface ApiClient2 {
   <A extends Api.AnyClient, R extends Result, T extends BaseImplementation.ApiMethodImpl<R, A>> T register(T apiCall);

   ConnectionResult getState();

   <A extends Api.AnyClient, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T enqueue(T apiCall);

   void connect();

   void disconnect();

   void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter writer, String[] args);

   boolean isConnected();

   void onStart();

   void onStop();

   boolean handle(CompletionListener listener);

   /**
    * Disconnect runs before connect, so the old connection is torn down before a new one is
    * opened.
    */
   default void reconnect() {
      disconnect();
      connect();
   }
}
