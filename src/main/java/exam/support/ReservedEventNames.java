/*
 * Holds constant name lists only, with no lookup code; the private constructor stops the class
 * from being instantiated from outside.
 */
package exam.support;

/**
 * Event names the measurement library sets itself, and the events that carry items.
 */
public final class ReservedEventNames {
    /**
     * Holds thirty-two names; ad_impression is among them and is also the only entry of
     * exemptEventNames.
     */
    public static final String[] reservedEventNames = {"ad_activeview", "ad_click", "ad_exposure", "ad_query",
            "ad_reward", "adunit_exposure", "app_background", "app_clear_data", "app_exception", "app_remove",
            "app_store_refund", "app_store_subscription_cancel", "app_store_subscription_convert",
            "app_store_subscription_renew", "app_upgrade", "app_update", "error", "first_open", "first_visit",
            "ga_campaign", "ga_extra_parameter", "in_app_purchase", "notification_dismiss",
            "notification_foreground", "notification_open", "notification_receive", "os_update", "session_start",
            "user_engagement", "ad_impression", "screen_view", "firebase_campaign"};
    public static final String[] exemptEventNames = {"ad_impression"};
    /**
     * Kept apart from the reserved list: none of these names appears in reservedEventNames.
     */
    public static final String[] itemEventNames = {"purchase", "refund", "add_payment_info", "add_shipping_info",
            "add_to_cart", "add_to_wishlist", "begin_checkout", "remove_from_cart", "select_item",
            "select_promotion", "view_cart", "view_item", "view_item_list", "view_promotion",
            "ecommerce_purchase", "purchase_refund", "set_checkout_option", "checkout_progress",
            "select_content", "view_search_results"};

    private ReservedEventNames() {
    }
}
