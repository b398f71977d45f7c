/*
 * Plain mutable holder for one ad revenue record, filled and read field by field.
 */
package velnoNor.lifetimeCoDed.staSig.events;

/**
 * Container for advertisement-related data.
 */
public class AdRecord {
    public String adPlatform;
    public double revenue;
    public String currency;
    public String adUnitId;
    public String placement;
}
