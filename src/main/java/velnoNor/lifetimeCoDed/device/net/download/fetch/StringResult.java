/*
 * Wraps a string as a result that always reports success and a null error; StringFetcher builds it
 * with the requested URL itself as the value, without any network access.
 */
package velnoNor.lifetimeCoDed.device.net.download.fetch;

/**
 * 表示字符串结果的类。
 */
class StringResult extends Result<String> {
    // 字符串提取器实例
    final StringFetcher fetcher;

    // 构造函数，初始化字符串提取器和结果值
    StringResult(StringFetcher fetcher, String value) {
        super(value);
        this.fetcher = fetcher;
    }

    /**
     * 判断结果是否成功。
     */
    @Override
    public boolean isSuccess() {
        return true;
    }

    /**
     * 获取错误信息。
     */
    @Override
    public String getError() {
        return null;
    }
}
