package exam.support;

/**
 * The advertising id and whether the user limits ad tracking.
 */
public class AdvertisingInfo {
    public final String advertisingId;
    /**
     * Boxed, so it may be null; AdvertisingInfoStore never leaves it null.
     */
    public final Boolean limitAdTracking;

    public AdvertisingInfo(String advertisingId, Boolean limitAdTracking) {
        this.advertisingId = advertisingId;
        this.limitAdTracking = limitAdTracking;
    }
}
