/*
 * Base type for fetchers that turn a URL string into a Result; subclasses decide how.
 */
package velnoNor.lifetimeCoDed.device.net.download.fetch;

public abstract class Fetcher {

    // 抽象方法 fetch，用于获取结果
    public abstract Result fetch(String url) throws Exception;
}
