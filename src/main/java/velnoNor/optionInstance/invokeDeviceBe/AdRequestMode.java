package velnoNor.optionInstance.invokeDeviceBe;

/**
 * How the ad modules pick a controller: any ready one, every one (forced), or by the ordered plugin list.
 * The code names each mode under several names; they are kept as aliases of the three modes.
 */
public enum AdRequestMode {
    DEFAULT_ORDER, FORCED, ORDERED;

    public static final AdRequestMode ALL = FORCED, ALWAYS_SHOW = FORCED, PRELOAD_ALL = FORCED, PREFERRED = FORCED;
    public static final AdRequestMode PRIORITY = ORDERED, SEQUENTIAL = ORDERED, WATERFALL = ORDERED, RANKED = ORDERED,
            MODE_A = ORDERED, MODE_B = ORDERED, MODE_PRIMARY = ORDERED, MODE_FALLBACK = ORDERED,
            MODE_NONE = ORDERED, MODE_DEFAULT = ORDERED, BY_PRIORITY = ORDERED, BY_ORDER = ORDERED,
            FALLBACK = ORDERED, RECOVERY = ORDERED, EXTENDED = ORDERED, STANDARD = ORDERED;
}
