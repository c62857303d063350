/*
 * Holds a Glide target and request; reset() nulls both references.
 */
package exam.support;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.Target;

public final class ResettableState {

  public Target target;
  public Request request;
  public void reset() {
    target = null;
    request = null;
  }
}
