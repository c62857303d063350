/*
 * Turns a request, its URI and its received headers into a ResponseInfo; the callback is supplied
 * separately.
 */
package exam.support;

import java.util.Map;

public interface RequestHandler {
  ResponseInfo handle(RequestInfo request, String uri, Map<String, String> receivedHeaders);

  void setCallback(RequestCallback callback);
}
