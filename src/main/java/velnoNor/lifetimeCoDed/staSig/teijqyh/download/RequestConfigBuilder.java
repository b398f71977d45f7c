package velnoNor.lifetimeCoDed.staSig.teijqyh.download;

import velnoNor.lifetimeCoDed.staSig.transfer.download.response.ResponseStore;
import velnoNor.lifetimeCoDed.device.net.download.source.ImageProcessor;

public class RequestConfigBuilder {
    ImageProcessor parser;
    ResponseStore store;

    public RequestConfigBuilder setParser(ImageProcessor parser) {
        this.parser = parser;
        return this;
    }

    public RequestConfigBuilder setStore(ResponseStore store) {
        this.store = store;
        return this;
    }

    public RequestConfig build() {
        return new RequestConfig(this);
    }
}
