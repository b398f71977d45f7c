package velnoNor.lifetimeCoDed.staSig.teijqyh.download;

import velnoNor.lifetimeCoDed.device.net.download.fetch.Fetcher;
import velnoNor.lifetimeCoDed.device.net.download.fetch.Result;

public class StringParser extends Fetcher {

    @Override
    public Result<String> fetch(String source) throws Exception {
        return new SuccessResult(this, source);
    }
}
