/*
 * Captures a service, callback, origin, key and flag at construction, then on run forwards all but
 * the service to i on the object reached through that service.
 */
package exam.support;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class MeasurementTask implements Runnable
{
  public final MeasurementCallback event;
  public final AppMeasurementDynamiteService service;
  public final String origin;
  public final String key;
  public final boolean includeInternal;

  @Override
  public final void run()
  {
    // The target is looked up through service.do__4 at each run, not at construction.
    service.do__4.instanceof__2().i(event, origin, key, includeInternal);
  }

  public MeasurementTask(AppMeasurementDynamiteService service,
                         MeasurementCallback event,
                         String origin, String key,
                         boolean includeInternal)
  {
    this.service = service;
    this.event = event;
    this.origin = origin;
    this.key = key;
    this.includeInternal = includeInternal;
  }
}
