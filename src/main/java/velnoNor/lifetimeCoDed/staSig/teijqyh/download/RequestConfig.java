/*
 * Per-request options, an image processor and a fetcher, copied from a RequestConfigBuilder at
 * construction; either stays null when the builder never set it.
 */
package velnoNor.lifetimeCoDed.staSig.teijqyh.download;

import velnoNor.lifetimeCoDed.device.net.download.fetch.Fetcher;
import velnoNor.lifetimeCoDed.device.net.download.source.ImageProcessor;

public class RequestConfig {
    private ImageProcessor parser;
    private Fetcher store;

    public RequestConfig(RequestConfigBuilder builder) {
        this.parser = builder.parser;
        this.store = builder.store;
    }

    public ImageProcessor getParser() {
        return parser;
    }

    public Fetcher getStore() {
        return store;
    }
}
