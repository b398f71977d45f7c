/*
 * Sends HTTP requests through one shared OkHttpClient whose connect and read timeouts are each 30
 * seconds. Private builders turn a URL, an optional header map and a tag into a GET, a
 * form-encoded POST or a single-string POST, and each request then goes through newCall. From
 * there it is either executed on the calling thread or handed to enqueue with a callback. The
 * synchronous methods return the body as a String or InputStream and throw IOException when the
 * status is outside 200–299. Every call shares the client, so cancelByTag can find any of them in
 * its dispatcher by tag.
 */
package velnoNor.lifetimeCoDed.device.network;

import app.config.StringDecryptor;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HttpUtil {

    /**
     * Used for both the connect and read timeouts; a server that stays silent longer than this
     * makes the call fail with an IOException.
     */
    private static final int TIMEOUT_SECONDS = 30;

    /**
     * A single client for the whole process, so all calls share one dispatcher and connection
     * pool; cancelByTag depends on this to see every request.
     */
    private static final OkHttpClient client =
            new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .build();

    /* -------------------------------------------------
     * Synchronous call
     * -------------------------------------------------*/

    public static Response execute(Request request) throws IOException {
        // Blocks the calling thread until the response headers arrive or a timeout expires, so on
        // Android this must run off the main thread.
        return newCall(request).execute();
    }

    public static String getString(String url,
                                   Map<String, String> headers,
                                   String tag) throws IOException {

        Response response = execute(buildGetRequest(url, headers, tag));

        // isSuccessful is true only for status 200–299. The response is closed before throwing so
        // its connection is released, and the message is a StringDecryptor prefix followed by the
        // response's string form, which includes the status code and URL.
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException(StringDecryptor.decryptWithSeed((byte) 70, new byte[]{}, new byte[]{}) + response);
        }

        // string() reads the whole body into memory and closes the response, so large downloads
        // belong in getStream instead.
        return response.body().string();
    }

    public static InputStream getStream(String url,
                                        Map<String, String> headers,
                                        String tag) throws IOException {

        Response response = execute(buildGetRequest(url, headers, tag));

        if (!response.isSuccessful()) {
            response.close();
            throw new IOException(StringDecryptor.decryptWithSeed((byte) 70, new byte[]{}, new byte[]{}) + response);
        }

        // The response is left open here: the caller owns the returned stream and must close it,
        // or the connection is not released.
        return response.body().byteStream();
    }

    public static void getAsync(String url,
                                Map<String, String> headers,
                                String tag,
                                Callback callback) {

        // Returns at once and the callback runs on an OkHttp worker thread. Non-2xx statuses
        // arrive in onResponse, unlike the synchronous methods, which throw; network errors and
        // cancellation arrive in onFailure.
        enqueue(buildGetRequest(url, headers, tag), callback);
    }



    /**
     * POST request (Map version)
     */
    public static String postString(String url,
                                    Map<String, String> headers,
                                    Map<String, String> formParams,
                                    String tag) throws IOException {

        Response response = execute(
                buildPostRequest(url, headers, formParams, tag)
        );

        if (!response.isSuccessful()) {
            response.close();
            throw new IOException(StringDecryptor.decryptWithSeed((byte) 70, new byte[]{}, new byte[]{}) + response);
        }

        return response.body().string();
    }

    private static Request buildPostRequest(String url,
                                             Map<String, String> headers,
                                             Map<String, String> formParams,
                                             String tag) {

        // The tag is stored on the request so cancelByTag can match it later; a null tag leaves
        // the request out of reach of that method.
        Request.Builder builder =
                new Request.Builder()
                        .url(url)
                        .tag(tag);

        // Headers are appended with addHeader, so repeated names are sent as separate header
        // lines; a null map adds none.
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }

        // The form body is built even when formParams is null, so the request is still a POST,
        // just with an empty form.
        FormBody.Builder formBuilder =
                new FormBody.Builder();

        if (formParams != null) {
            for (Map.Entry<String, String> entry : formParams.entrySet()) {
                // Null values become empty strings before reaching FormBody.Builder.add; for
                // example, a map entry "id" → null is sent as "id=".
                String value = entry.getValue() == null ? "" : entry.getValue();
                formBuilder.add(entry.getKey(), value);
            }
        }

        return builder
                .post(formBuilder.build())
                .build();
    }

    /**
     * POST request (string body version)
     */
    public static String postString(String url,
                                    Map<String, String> headers,
                                    String body,
                                    String tag) throws IOException {

        // The body is sent with the single fixed media type chosen in buildStringPostRequest,
        // whatever the string contains.
        Response response =
                execute(buildStringPostRequest(
                        url,
                        headers,
                        body,
                        tag));

        if (!response.isSuccessful()) {
            response.close();
            throw new IOException(StringDecryptor.decryptWithSeed((byte) 70, new byte[]{}, new byte[]{}) + response);
        }

        return response.body().string();
    }

    /* -------------------------------------------------
     * Asynchronous call
     * -------------------------------------------------*/

    /**
     * POST Asynchronous (Map version)
     */
    public static void postAsync(String url,
                                 Map<String, String> headers,
                                 Map<String, String> formParams,
                                 String tag,
                                 Callback callback) {

        // This builds the same request as the form version of postString but enqueues it, so
        // results reach only the callback.
        enqueue(
                buildPostRequest(
                        url,
                        headers,
                        formParams,
                        tag),
                callback
        );
    }

    /**
     * POST asynchronous (string body version)
     */
    public static void postAsync(String url,
                                 Map<String, String> headers,
                                 String body,
                                 String tag,
                                 Callback callback) {

        enqueue(
                buildStringPostRequest(
                        url,
                        headers,
                        body,
                        tag),
                callback
        );
    }

    /**
     * Cancel requests by tag
     */
    public static void cancelByTag(String tag) {

        // A null tag returns at once, so untagged requests can't be cancelled here, including
        // every request sent by the NetRequests shortcuts.
        if (tag == null) return;

        List<Call> queued =
                client.dispatcher().queuedCalls();

        if (queued != null) {
            for (Call call : queued) {
                // Matching uses equals on the request's Object tag, so a String tag matches any
                // other String with the same text, not only the same instance.
                if (tag.equals(call.request()
                        .tag())) {
                    call.cancel();
                }
            }
        }

        // Running calls include synchronous ones started by execute; cancelling one makes the
        // blocked call throw an IOException on its own thread.
        List<Call> running =
                client.dispatcher()
                        .runningCalls();

        if (running != null) {
            for (Call call : running) {
                if (tag.equals(call.request()
                        .tag())) {
                    call.cancel();
                }
            }
        }
    }

    /* =================================================
     * Inner auxiliary methods
     * ================================================= */

    public static Call newCall(Request request) {
        // Every request in this class passes through here, which keeps them all on the shared
        // client.
        return client.newCall(request);
    }

    public static void enqueue(Request request,
                               Callback callback) {
        newCall(request).enqueue(callback);
    }

    private static Request buildGetRequest(String url,
                                            Map<String, String> headers,
                                            String tag) {

        Request.Builder builder =
                new Request.Builder()
                        .url(url)
                        .tag(tag);

        if (headers != null) {
            for (Map.Entry<String, String> entry :
                    headers.entrySet()) {

                builder.addHeader(
                        entry.getKey(),
                        entry.getValue()
                );
            }
        }

        return builder.build();
    }

    private static Request buildStringPostRequest(String url,
                                            Map<String, String> headers,
                                            String body,
                                            String tag) {

        // The media type is parsed from a StringDecryptor string and is the same for every
        // string-body POST.
        Request.Builder builder =
                new Request.Builder()
                        .post(
                                RequestBody.create(
                                        MediaType.parse(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 70, new byte[]{})),
                                        body))
                        .url(url)
                        .tag(tag);

        if (headers != null) {
            for (Map.Entry<String, String> entry :
                    headers.entrySet()) {

                builder.addHeader(
                        entry.getKey(),
                        entry.getValue()
                );
            }
        }

        return builder.build();
    }
}
