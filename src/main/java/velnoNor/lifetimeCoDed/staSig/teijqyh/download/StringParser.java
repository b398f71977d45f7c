package velnoNor.lifetimeCoDed.staSig.teijqyh.download;

import velnoNor.lifetimeCoDed.device.core.download.parser.Parser;
import velnoNor.lifetimeCoDed.device.net.download.fetch.Result;

public class StringParser extends Parser {

    @Override
    public Result<String> fetch(String source) throws Exception {
        return new SuccessResult(this, source);
    }
}
