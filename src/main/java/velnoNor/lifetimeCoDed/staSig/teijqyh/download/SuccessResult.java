/*
 * Result that marks success: it wraps the data through the Result constructor, always reports
 * isSuccess true and a null error, and keeps the StringParser it was given.
 */
package velnoNor.lifetimeCoDed.staSig.teijqyh.download;

import velnoNor.lifetimeCoDed.device.net.download.fetch.Result;

class SuccessResult extends Result {
    final StringParser parser;

    SuccessResult(StringParser parser, Object data) {
        super(data);
        this.parser = parser;
    }

    @Override
    public boolean isSuccess() {
        return true;
    }

    @Override
    public String getError() {
        return null;
    }
}
