/*
 * Time spans in seconds, the unit that CacheStore.put takes for expireSeconds.
 */
package velnoNor.lifetimeCoDed.staSig.cache;

public interface CacheConstants {
    int SECONDS_PER_HOUR = 60 * 60;
    int SECONDS_PER_DAY = 60 * 60 * 24;
    int SECONDS_PER_MINUTE = 60;
    int ONE = 1;

}
