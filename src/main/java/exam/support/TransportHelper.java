/*
 * Schedules an event on the shared runtime: unwrapTransport pulls the Identifier out of the
 * transport, and dispatchEvent tags it with a priority and schedules it with the argument 1.
 */
package exam.support;

public final class TransportHelper
{

  public static Identifier unwrapTransport(EventTransport<?> transport)
  {
    // A null transport or any other EventTransport type gets IllegalArgumentException.
    if (transport instanceof EventTransportImpl)
    {
      return ((EventTransportImpl) transport).getIdentifier();
    }
    throw new IllegalArgumentException(
        "Expected instance of TransportImpl.");
  }

  public static void dispatchEvent(EventTransport<?> transport, EventPriority priority)
  {
    Identifier t = unwrapTransport(transport);
    Identifier identifier =
        t.withPriority(priority);
    EventRuntime
        .getInstance()
        .getScheduler()
        .schedule(
            identifier,
            1);
  }
}
