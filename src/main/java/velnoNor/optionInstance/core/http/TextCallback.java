/*
 * Adapts an OkHttp Callback to a StringCallback. 2xx responses deliver the body as text, other
 * responses report their code and message, and transport errors report code -1 with the exception
 * message.
 */
package velnoNor.optionInstance.core.http;

import app.config.StringDecryptor;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class TextCallback implements Callback {
    final StringCallback listener;

    TextCallback(StringCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        listener.onFailure(-1, e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            // string() consumes the body once. The text is re-encoded in the platform default
            // charset and then decoded with a charset name from StringDecryptor.
            byte[] bytes = response.body().string().getBytes();
            String content = new String(bytes, StringDecryptor.decryptString(new byte[]{}, new byte[]{}, (byte) 14));
            listener.onSuccess(content);
        } else {
            listener.onFailure(response.code(), response.message());
        }
    }
}
