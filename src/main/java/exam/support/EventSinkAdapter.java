package exam.support;

import android.os.Bundle;

public final class EventSinkAdapter extends EventHandlerProxyStub {

  public final EventSink eventSink;

  public EventSinkAdapter(EventSink eventSink) {
    this.eventSink = eventSink;
  }

  @Override
  public final void logEvent(String first, String second, Bundle bundle, long time) {
    this.eventSink.onEvent(first, second, bundle, time);
  }

  @Override
  public final int getSessionId() {
    // Adapters over the same sink report the same id. An identity hash is not guaranteed unique
    // across different sinks.
    return System.identityHashCode(this.eventSink);
  }

}
