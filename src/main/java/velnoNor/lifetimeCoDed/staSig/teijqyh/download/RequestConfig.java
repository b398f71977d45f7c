package velnoNor.lifetimeCoDed.staSig.teijqyh.download;

import velnoNor.lifetimeCoDed.staSig.transfer.download.response.ResponseStore;
import velnoNor.lifetimeCoDed.device.net.download.source.ImageProcessor;

public class RequestConfig {
    private ImageProcessor parser;
    private ResponseStore store;

    public RequestConfig(RequestConfigBuilder builder) {
        this.parser = builder.parser;
        this.store = builder.store;
    }

    public ImageProcessor getParser() {
        return parser;
    }

    public ResponseStore getStore() {
        return store;
    }
}
