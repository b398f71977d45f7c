/*
 * Wraps HttpUtil's synchronous methods so that an IOException is logged as a warning under TAG and
 * turned into a null result. Async and cancel calls are passed straight through. The shorter
 * overloads fill in null headers and a null tag, so their requests carry no extra headers and
 * can't be found by cancelByTag.
 */
package velnoNor.lifetimeCoDed.device.network;

import app.config.StringDecryptor;

import okhttp3.Callback;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import velnoNor.optionInstance.util.AppLogger;

public class NetRequests {
    private static final String TAG = StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -46, new byte[]{});

    public static String postStringQuietly(String url,Map<String,String> headers,String body,String tag){
        try {
            // A null return means the request failed or its status was outside 200–299. Only
            // IOException is caught, so an IllegalArgumentException from Request.Builder for a
            // malformed URL still propagates.
            return HttpUtil.postString(url,headers,body,tag);
        } catch (IOException e) {
            AppLogger.warn(TAG, e.getMessage());
            return null;
        }
    }
    public static InputStream getStreamQuietly(String url, Map<String,String>headers, String tag){
        try {
            // On success the caller must close the returned stream.
            return HttpUtil.getStream(url,headers,tag);
        } catch (IOException e) {
            AppLogger.warn(TAG, e.getMessage());
        }
        return null;
    }
    public static String postFormQuietly(
            String url,
            Map<String, String> headers,
            Map<String, String> formParams,
            String tag) {

        try {
            return HttpUtil.postString(
                    url,
                    headers,
                    formParams,
                    tag
            );

        } catch (IOException e) {
            AppLogger.warn(TAG, e.getMessage());
            return null;
        }
    }
    public static String getStringQuietly(String url,Map<String, String> headers, String tag) {
        try {
            return HttpUtil.getString(url,headers,tag);
        } catch (IOException e) {
            AppLogger.warn(TAG, e.getMessage());
        }
     return null;
    }
    /**
     * The async shortcuts pass null headers and a null tag, and they do no status check, so
     * callbacks see non-2xx responses in onResponse.
     */
    public static void postBodyAsync(String url,String body, Callback callback){
        HttpUtil.postAsync(url,null,body,null,callback);
    }
    public static void postFormAsync(String url,Map<String, String> formParams,Callback callback){
        HttpUtil.postAsync(url,null,formParams,null,callback);
    }
    public static void getAsync(String url, Callback callback){
        HttpUtil.getAsync(url,null,null,callback);
    }
    public static void cancelByTag(String tag){
        HttpUtil.cancelByTag(tag);
    }
    public static String postStringQuietly(String url,String body){
        return postStringQuietly(url,null,body,null);
    }
    public static String postFormQuietly(String url,Map<String,String>formParams){
        return postFormQuietly(url,null,formParams,null);
    }
    public static String getStringQuietly(String url) {
        return getStringQuietly(url,null,null);
    }
    public static InputStream getStreamQuietly(String url) {
        return getStreamQuietly(url,null,null);
    }

}
