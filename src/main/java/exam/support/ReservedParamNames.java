/*
 * Holds two constant name lists; the private constructor makes the class a holder only.
 */
package exam.support;

/**
 * Parameters that may hold arrays, and the parameters an item may carry.
 */
public final class ReservedParamNames {
    /**
     * items is the only name in this list.
     */
    public static final String[] arrayParamNames = {"items"};
    /**
     * Holds thirty-three names, including the numbered category fields item_category2 to
     * item_category5.
     */
    public static final String[] itemParamNames = {"affiliation", "coupon", "creative_name", "creative_slot",
            "currency", "discount", "index", "item_id", "item_brand", "item_category", "item_category2",
            "item_category3", "item_category4", "item_category5", "item_list_name", "item_list_id", "item_name",
            "item_variant", "location_id", "payment_type", "price", "promotion_id", "promotion_name", "quantity",
            "shipping", "shipping_tier", "tax", "transaction_id", "value", "item_list", "checkout_step",
            "checkout_option", "item_location_id"};

    private ReservedParamNames() {
    }
}
