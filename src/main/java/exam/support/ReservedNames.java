/*
 * Holds a single constant list of fifteen user property names; the private constructor stops the
 * class from being instantiated from outside.
 */
package exam.support;

/**
 * User property names the measurement library sets itself.
 */
public final class ReservedNames {
    public static final String[] userPropertyNames = {"firebase_last_notification", "first_open_time",
            "first_visit_time", "last_deep_link_referrer", "user_id", "last_advertising_id_reset",
            "first_open_after_install", "lifetime_user_engagement", "session_user_engagement",
            "non_personalized_ads", "ga_session_number", "ga_session_id", "last_gclid", "session_number",
            "session_id"};

    private ReservedNames() {
    }
}
