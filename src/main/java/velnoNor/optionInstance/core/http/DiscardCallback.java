package velnoNor.optionInstance.core.http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import velnoNor.optionInstance.util.AppLogger;

// a callback for requests whose answer nobody reads: it only closes the response
class DiscardCallback implements Callback {

    @Override
    public void onFailure(Call call, IOException e) {
        AppLogger.warn(DiscardCallback.class.getSimpleName(), e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) {
        response.close();
    }
}
