package velnoNor.optionInstance.maCan;

/**
 * Reports whether a popup request succeeded, as a single boolean.
 */
public interface ResultCallback { void onResult(boolean isSuccess); }
