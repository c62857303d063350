/*
 * Returns the app instance id for an upload payload only when analytics storage consent is granted
 * by both the owner's stored consent for the app and the payload's own settings. Otherwise it logs
 * that consent is denied and returns null.
 */
package exam.support;

import java.util.concurrent.Callable;

public final class AppInstanceIdTask implements Callable {

  public final MeasurementUploadController owner;

  public final UploadPayload request;

  @Override
  public final Object call() throws Exception {
    String appInstanceId = null;
    ConsentSettings consentSettings = owner.getConsentState(Checks.checkNotNull(request.appId));
    // Because && short-circuits, the payload settings are parsed only when the stored consent is
    // granted.
    if (consentSettings.isGranted(ConsentType.ANALYTICS_STORAGE)
        && ConsentSettings.fromSettings(request.settings).isGranted(ConsentType.ANALYTICS_STORAGE)) {
      appInstanceId = owner.fetchInstanceId(request).getValue();
    } else {
      owner.getComponent().getLogger()
          .info("Analytics storage consent denied. Returning null app instance id");
    }
    return appInstanceId;
  }

  public AppInstanceIdTask(MeasurementUploadController owner, UploadPayload request) {
    this.owner = owner;
    this.request = request;
  }

}
