/*
 * Mutable holder for the outcome of an HTTP call: a success flag, status code, message, response
 * headers, any thrown error and a redirect flag, all public and set through plain setters.
 */
package exam.support;

import java.util.List;
import java.util.Map;

public class HttpResult {
  public boolean success;
  
  public int code;
  
  public String message;
  
  /**
   * Each header name maps to a list because a header can repeat.
   */
  public Map<String, List<String>> headers;
  
  public Throwable error;
  
  public boolean redirect;
  
  public void setSuccess(boolean success) {
    this.success = success;
  }
  
  public void setCode(int code) {
    this.code = code;
  }
  
  public void setMessage(String message) {
    this.message = message;
  }
  
  public void setError(Throwable error) {
    this.error = error;
  }
  
  public void setHeaders(Map<String, List<String>> headers) {
    this.headers = headers;
  }
  
  public void setRedirect(boolean redirect) {
    this.redirect = redirect;
  }
}
