package velnoNor.lifetimeCoDed.device.net.download.fetch;

/**
 * 字符串提取器，继承自 `Fetcher` 抽象类。
 */
public class StringFetcher extends Fetcher {
    /**
     * 获取指定 URL 的结果。
     */
    @Override
    public Result<String> fetch(String url) throws Exception {
        return new StringResult(this, url);
    }
}
