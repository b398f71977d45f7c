/*
 * Fluent builder for RequestConfig: each setter stores one value and returns the builder for
 * chaining, and build() hands this builder to the RequestConfig constructor, which copies its
 * package-private fields.
 */
package velnoNor.lifetimeCoDed.staSig.teijqyh.download;

import velnoNor.lifetimeCoDed.device.net.download.fetch.Fetcher;
import velnoNor.lifetimeCoDed.device.net.download.source.ImageProcessor;

public class RequestConfigBuilder {
    ImageProcessor parser;
    Fetcher store;

    public RequestConfigBuilder setParser(ImageProcessor parser) {
        this.parser = parser;
        return this;
    }

    public RequestConfigBuilder setStore(Fetcher store) {
        this.store = store;
        return this;
    }

    public RequestConfig build() {
        return new RequestConfig(this);
    }
}
