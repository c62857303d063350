/*
 * Forwards every logEvent call unchanged to the wrapped EventSink, and reports the sink's identity
 * hash as the session id, so two adapters wrapping the same sink report the same id.
 */
package exam.support;

import android.os.Bundle;

public final class EventSinkAdapter extends EventHandlerProxyStub {

  public final EventSink eventSink;

  public EventSinkAdapter(EventSink eventSink) {
    this.eventSink = eventSink;
  }

  @Override
  public final void logEvent(String origin, String name, Bundle params, long timestamp) {
    this.eventSink.onEvent(origin, name, params, timestamp);
  }

  @Override
  public final int getSessionId() {
    return System.identityHashCode(this.eventSink);
  }

}
