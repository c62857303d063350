package exam.support;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Client for enqueuing API calls and managing a connection lifecycle.
 */
public interface ApiClient2 {
   <A extends ApiSpec.Client, R extends ApiResult, T extends com.google.android.gms.common.api.internal.do_<R, A>> T register(T apiCall);

   ConnectionStatus getState();

   <A extends ApiSpec.Client, T extends com.google.android.gms.common.api.internal.do_<? extends ApiResult, A>> T enqueue(T apiCall);

   void connect();

   void disconnect();

   void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter writer, String[] args);

   boolean isConnected();

   void onStart();

   void onStop();

   boolean handle(ConnectionListener listener);
}
