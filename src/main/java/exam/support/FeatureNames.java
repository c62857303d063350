package exam.support;

public final class FeatureNames {
  /**
   * The numbers are the versions passed with each feature name; ALL lists every feature defined
   * here.
   */
  public static final FeatureName SMS_CODE_AUTOFILL = new FeatureName("sms_code_autofill", 2L);
  public static final FeatureName SMS_RETRIEVE = new FeatureName("sms_retrieve", 1L);
  public static final FeatureName USER_CONSENT = new FeatureName("user_consent", 3L);
  public static final FeatureName[] ALL = {SMS_CODE_AUTOFILL, SMS_RETRIEVE, USER_CONSENT};
}
