package velnoNor.lifetimeCoDed.device.network;

import app.config.StringDecryptor;

import elsaRa.prinIterativeSu.client.Callback2;
import elsaRa.prinIterativeSu.client.HttpClient;
import elsaRa.prinIterativeSu.client.Call2;
import elsaRa.prinIterativeSu.client.Request2;
import elsaRa.prinIterativeSu.client.Response2;
import elsaRa.prinIterativeSu.client.FormBodyBuilder;
import elsaRa.prinIterativeSu.client.MediaType2;
import elsaRa.prinIterativeSu.client.HttpClientBuilder;
import elsaRa.prinIterativeSu.client.RequestBuilder;
import elsaRa.prinIterativeSu.client.RequestBody2;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HttpUtil {

    private static final int TIMEOUT_SECONDS = 30;

    private static final HttpClient client =
            new HttpClientBuilder()
                    .connectTimeout(30L, TimeUnit.SECONDS)
                    .readTimeout(30L, TimeUnit.SECONDS)
                    .build();

    /* -------------------------------------------------
     * Synchronous call
     * -------------------------------------------------*/

    public static Response2 execute(Request2 request) throws IOException {
        return newCall(request).execute();
    }

    public static String getString(String url,
                                   Map<String, String> headers,
                                   String tag) throws IOException {

        Response2 response = execute(buildGetRequest(url, headers, tag));

        if (!response.isSuccessful()) {
            throw new IOException(StringDecryptor.decryptWithSeed((byte) 70, new byte[]{}, new byte[]{}) + response);
        }

        return response.body().string();
    }

    public static InputStream getStream(String url,
                                        Map<String, String> headers,
                                        String tag) throws IOException {

        Response2 response = execute(buildGetRequest(url, headers, tag));

        if (!response.isSuccessful()) {
            throw new IOException(StringDecryptor.decryptWithSeed((byte) 70, new byte[]{}, new byte[]{}) + response);
        }

        return response.body().byteStream();
    }

    public static void getAsync(String url,
                                Map<String, String> headers,
                                String tag,
                                Callback2 callback) {

        enqueue(buildGetRequest(url, headers, tag), callback);
    }



    /**
     * POST request (Map version)
     */
    public static String postString(String url,
                                    Map<String, String> headers,
                                    Map<String, String> formParams,
                                    String tag) throws IOException {

        Response2 response = execute(
                buildPostRequest(url, headers, formParams, tag)
        );

        if (!response.isSuccessful()) {
            throw new IOException(StringDecryptor.decryptWithSeed((byte) 70, new byte[]{}, new byte[]{}) + response);
        }

        return response.body().string();
    }

    private static Request2 buildPostRequest(String url,
                                             Map<String, String> headers,
                                             Map<String, String> formParams,
                                             String tag) {

        RequestBuilder builder =
                new RequestBuilder()
                        .url(url)
                        .tag(tag);

        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }

        FormBodyBuilder formBuilder =
                new FormBodyBuilder();

        if (formParams != null) {
            for (Map.Entry<String, String> entry : formParams.entrySet()) {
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

        Response2 response =
                execute(buildUrlRequest(
                        url,
                        headers,
                        body,
                        tag));

        if (!response.isSuccessful()) {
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
                                 Callback2 callback) {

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
                                 Callback2 callback) {

        enqueue(
                buildUrlRequest(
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

        if (tag == null) return;

        List<Call2> queued =
                client.dispatcher().queuedCalls();

        if (queued != null) {
            for (Call2 call : queued) {
                if (tag.equals(call.request()
                        .tag())) {
                    call.cancel();
                }
            }
        }

        List<Call2> running =
                client.dispatcher()
                        .runningCalls();

        if (running != null) {
            for (Call2 call : running) {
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

    private static Call2 newCall(Request2 request) {
        return client.newCall(request);
    }

    public static void enqueue(Request2 request,
                               Callback2 callback) {
        newCall(request).enqueue(callback);
    }

    private static Request2 buildGetRequest(String url,
                                            Map<String, String> headers,
                                            String tag) {

        RequestBuilder builder =
                new RequestBuilder()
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

    private static Request2 buildUrlRequest(String url,
                                            Map<String, String> headers,
                                            String body,
                                            String tag) {

        RequestBuilder builder =
                new RequestBuilder()
                        .post(
                                RequestBody2.create(
                                        MediaType2.parse(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 70, new byte[]{})),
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
