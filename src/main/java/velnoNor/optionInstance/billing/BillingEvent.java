package velnoNor.optionInstance.billing;

/**
 * What a billing call reports to the listeners. The app's listener switches on NOTICE, DEBUG, RESULT and
 * FAILURE; the billing calls name the same events after their cause.
 */
public enum BillingEvent {
    NOTICE, DEBUG, RESULT, FAILURE, ERROR, SKU_DETAILS, ACKNOWLEDGE_PURCHASE, CONSUME;

    /** The billing service could not be set up. */
    public static final BillingEvent SETUP_FAILED = NOTICE;
    /** The purchase history could not be read. */
    public static final BillingEvent PURCHASE_HISTORY = DEBUG;
    /** A purchase flow ended without a purchase. */
    public static final BillingEvent PURCHASE_UPDATE_FAILED = RESULT;
    /** Product details could not be read. */
    public static final BillingEvent QUERY_SKU_DETAILS = FAILURE;
    public static final BillingEvent SKU_DETAILS_FAILED = FAILURE;
}
