/*
 * Sends HTTP requests and hands back the response as text, a file on disk or a raw OkHttp
 * Response. Most methods share one static OkHttpClient: the blocking ones call execute(), check
 * isSuccessful() and read the body, while the async ones enqueue the call with a wrapper around
 * the caller's StringCallback. uploadFile and postRawSync open a java.net.HttpURLConnection
 * instead, write the body by hand and read the reply line by line; they catch every exception and
 * return whatever text they gathered. Most header names and values, media types, the URL separator
 * and error-message prefixes come from StringDecryptor calls rather than literals.
 */
package velnoNor.optionInstance.core.http;

import app.config.StringDecryptor;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import velnoNor.optionInstance.util.AppLogger;

/**
 * Every member is static, so all methods share the same client, CHARSET and TAG.
 */
public class HttpClientUtil {

    /**
     * Resolved once at class load; getSync and postJsonSync decode response bytes with it, and
     * uploadFile sends it as a request property value.
     */
    private static final String CHARSET = StringDecryptor.decryptWithMiddleSeed(
            new byte[] {},
            (byte) -48,
            new byte[] {});

    /**
     * Log tag passed to AppLogger.warn from the catch and finally blocks of uploadFile and
     * postRawSync.
     */
    private static final String TAG = StringDecryptor.decryptWithSeed((byte) -48,
            new byte[] {},
            new byte[] {});

    /**
     * One client for every OkHttp-based method, so all their calls share its dispatcher and
     * connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient();


    /**
     * Returns as soon as the call is queued; the outcome reaches callbackHandler later through a
     * TextCallbackHandler wrapper on OkHttp's dispatcher thread, so callers must not expect the
     * result when this method returns.
     */
    public static void postFormAsync(String url, Map<String, String> paramsMap, StringCallback callbackHandler) throws IOException {
        // 创建表单请求体
        FormBody.Builder builder = new FormBody.Builder();
        // Each key is looked up again with get(), and fields are added in the map's iteration
        // order, so the form field order depends on the Map type the caller passes.
        Iterator<String> iterator = paramsMap.keySet().iterator();
        String key = "";
        while (iterator.hasNext()) {
            key = iterator.next();
            builder.add(key, paramsMap.get(key));
        }
        RequestBody formBody = builder.build();
        // 创建Request
        Request request = new Request.Builder()
                .url(url)
                .header(StringDecryptor.decryptWithTrailingSeed(
                        new byte[] {},
                        new byte[] {},
                        (byte) -48),
                        StringDecryptor.decryptWithMiddleSeed(
                                new byte[] {},
                                (byte) -48,
                                new byte[] {}))
                .post(formBody)  // POST请求
                .build();
        client.newCall(request).enqueue(new TextCallbackHandler(callbackHandler));
    }


    /**
     * Unlike the StringCallback methods, the caller's own okhttp3.Callback receives the raw
     * onResponse/onFailure calls and must read the body itself.
     */
    public static void enqueueWithCallback(Request request, Callback callback){
        client.newCall(request).enqueue(callback);
    }


    /**
     * Returns true only after the whole body has been written to filePath; every failure path
     * throws instead, so the method never returns false.
     */
    public static boolean downloadFile(String url, String paramsStr, String filePath) throws IOException {
        boolean flag = false;

        // The query is built by plain concatenation: url, then a separator string from
        // StringDecryptor, then paramsStr as given, so callers must URL-encode paramsStr
        // themselves.
        String getUrl = url + StringDecryptor.decryptWithTrailingSeed(
                new byte[] {},
                new byte[] {},
                (byte) -48) + paramsStr;

        Request request = new Request.Builder()
                .url(getUrl)
                .build();
        Response response = client.newCall(request).execute();
        // OkHttp's isSuccessful() accepts only codes 200 to 299; the exception message is a
        // StringDecryptor prefix followed by the Response's toString().
        if (!response.isSuccessful()){
            throw new IOException(
                    StringDecryptor.decryptWithMiddleSeed(
                            new byte[] {},
                            (byte) -48,
                            new byte[] {}
                    )
                    + response
            );
        }
        // The content type is lowercased before both contains() checks, so the header match
        // ignores case, but the two marker strings only match if they are lowercase themselves. A
        // 2xx reply whose type contains either marker is rejected, and nothing is written.
        if (response.body().contentType().toString().toLowerCase().contains(
                StringDecryptor.decryptWithMiddleSeed(
                        new byte[] {},
                        (byte) -48,
                        new byte[] {}
                )
        )
        ||
        response.body().contentType().toString().toLowerCase().contains(
                StringDecryptor.decryptWithSeed(
                            (byte) -48,
                            new byte[] {},
                            new byte[] {}
                )
        )){
            // This message ends with the full request URL, which shows which query was rejected.
            throw new IOException(
                    StringDecryptor.decryptWithSeed(
                                (byte) -48,
                                new byte[] {},
                                new byte[] {}
                            )
                            + getUrl
            );
        }

        // read() with a non-empty buffer returns at least one byte until end of stream, where it
        // returns -1, so the greater-than-zero test ends the loop only at the end of the body.
        InputStream is = response.body().byteStream();

        // FileOutputStream truncates an existing file at filePath; a missing parent directory
        // makes this throw before any bytes are copied.
        FileOutputStream fileOutputStream = new FileOutputStream(filePath);
        byte[] buffer = new byte[2048];
        int count;
        while((count=is.read(buffer, 0, buffer.length))>0) {
            fileOutputStream.write(buffer, 0, count);
        }
        fileOutputStream.close();
        is.close();
        flag = true;

        return flag;
    }


    /**
     * Sends one file as a single multipart part and returns the reply text. It never throws: on
     * any failure the error is printed and logged, and the text read so far is returned, usually
     * "".
     */
    public static String uploadFile(String url, File file) {
        String result = "";
        HttpURLConnection conn;
        DataOutputStream dos = null;
        DataInputStream inStream = null;
        FileInputStream fis = null;
        BufferedReader reader = null;
        // PREFIX goes before the boundary on the opening delimiter line, and both before and after
        // it on the closing line written after the file data.
        String boundary = StringDecryptor.decryptWithSeed(
                (byte) -48,
                new byte[] {},
                new byte[] {});
        String PREFIX = StringDecryptor.decryptWithTrailingSeed(
                new byte[] {},
                new byte[] {},
                (byte) -48);
        // CRLF is the line ending multipart header lines require; the body below depends on it.
        String newLine = "\r\n";
        try {
            URL url1 = new URL(url);
            conn = (HttpURLConnection) url1.openConnection();
            conn.setRequestMethod(StringDecryptor.decryptWithMiddleSeed(
                    new byte[] {},
                    (byte) -48,
                    new byte[] {}
                    ));

            // setDoOutput(true) has to come before getOutputStream(), otherwise HttpURLConnection
            // refuses to write a request body.
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);

            // Only the connect timeout is set, 5000 ms; the read timeout stays at the connection's
            // default.
            conn.setConnectTimeout(5000);
            conn.setRequestProperty(
                    StringDecryptor.decryptWithMiddleSeed(
                            new byte[] {},
                            (byte) -48,
                            new byte[] {}),
                    StringDecryptor.decryptWithSeed(
                        (byte) -48,
                        new byte[] {},
                        new byte[] {}
                    )
            );
            conn.setRequestProperty(
                    StringDecryptor.decryptWithMiddleSeed(
                            new byte[] {},
                            (byte) -48,
                            new byte[] {}),
                    CHARSET
            );
            // The value ends with the same boundary string that is written into the body below, so
            // the server can find the part edges; changing one without the other breaks the
            // upload.
            conn.setRequestProperty(
                    StringDecryptor.decryptWithTrailingSeed(
                            new byte[] {},
                            new byte[] {},
                            (byte) -48),
                    StringDecryptor.decryptWithMiddleSeed(
                            new byte[] {},
                            (byte) -48,
                            new byte[] {}
                    )
                    + boundary
            );

            /**************** 创建输出流dos ****************/
            dos = new DataOutputStream(conn.getOutputStream());

            // Part headers: the opening delimiter line, then a line with file.getName() between
            // two StringDecryptor strings, then another header line, all encoded with a charset
            // name from StringDecryptor.
            StringBuilder sb = new StringBuilder();

            /**************** 第一部分 ****************/
            sb.append(PREFIX).append(boundary).append(newLine);
            sb.append(StringDecryptor.decryptWithTrailingSeed(
                    new byte[] {},
                    new byte[] {},
                    (byte) -48))
                    .append(file.getName())
                    .append(StringDecryptor.decryptWithTrailingSeed(
                            new byte[] {},
                            new byte[] {},
                            (byte) -48));
            sb.append(newLine).append(StringDecryptor.decryptWithSeed(
                    (byte) -48,
                    new byte[] {},
                    new byte[] {}))
                    .append(newLine);
            // The second line break leaves an empty line, which ends the part headers; the file
            // bytes must come straight after it.
            sb.append(newLine);
            dos.write(sb.toString().getBytes(StringDecryptor.decryptWithTrailingSeed(
                            new byte[] {},
                            new byte[] {},
                            (byte) -48)));

            /**************** 第二部分 ****************/
            fis = new FileInputStream(file);
            // File bytes are copied unchanged in 8 KB chunks until read() returns -1, so binary
            // files pass through intact.
            inStream = new DataInputStream(fis);
            int count = 0;
            byte[] buffer = new byte[8192]; // 8k
            while ((count = inStream.read(buffer)) != -1) {
                dos.write(buffer, 0, count);
            }
            // The leading newLine ends the file content before the closing line of newLine,
            // PREFIX, boundary, PREFIX and newLine.
            sb = new StringBuilder();
            sb.append((newLine)).append(PREFIX)
                    .append(boundary).append(PREFIX)
                    .append(newLine);
            dos.write(sb.toString().getBytes(StringDecryptor.decryptWithTrailingSeed(
                    new byte[] {},
                    new byte[] {},
                    (byte) -48)));

            // The flush pushes the buffered body out before getInputStream(), which completes the
            // request and reads the status.
            dos.flush();

            /*************读取返回数据*************/
            reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line = "";
            while ((line = reader.readLine()) != null) {
                result += line;
            }
            // The text is encoded with the platform default charset and then decoded with the
            // StringDecryptor charset; when the two are the same, the text comes out unchanged.
            byte[] responseBytes = result.getBytes();
            result = new String(responseBytes, StringDecryptor.decryptWithTrailingSeed(
                    new byte[] {},
                    new byte[] {},
                    (byte) -48));
        } catch (Exception e) {
            // HttpURLConnection.getInputStream() throws for error statuses, so a rejected upload
            // also ends up here and returns "".
            System.out.println(
                    StringDecryptor.decryptWithMiddleSeed(
                            new byte[] {},
                            (byte) -48,
                            new byte[] {}
                    )
                    + e
            );
            AppLogger.warn(TAG, e.getMessage());
        } finally {
            try {
                // Streams that are still null were never opened because an earlier step failed;
                // the rest are closed on both the success and the failure path.
                if (dos != null) dos.close();
                if (inStream != null) inStream.close();
                if (fis != null) fis.close();
                if (reader != null) reader.close();
            } catch (IOException ignored) {
                AppLogger.warn(TAG, ignored.getMessage());
            }
        }
        return result;
    }


    /**
     * Blocks and returns the Response as is, whatever its status; the caller owns it and must
     * close it or read its body, as OkHttp requires.
     */
    public static Response execute2(Request request) throws IOException {
        return client.newCall(request).execute();
    }


    /**
     * Posts jsonData with the StringDecryptor media type and an extra header, blocks, and returns
     * the body text; a non-2xx status throws an IOException whose message includes the Response.
     */
    public static String postJsonSync(String url, String jsonData) throws IOException {

        String result = null;
        // OkHttp encodes the string with the charset named in the media type, or UTF-8 when it
        // names none.
        RequestBody body = RequestBody.create(
                MediaType.parse(StringDecryptor.decryptWithSeed(
                (byte) -48,
                new byte[] {},
                new byte[] {})),
                jsonData);
        Request request = new Request.Builder()
                .url(url)
                .header(
                        StringDecryptor.decryptWithTrailingSeed(
                                new byte[] {},
                                new byte[] {},
                                (byte) -48),
                        StringDecryptor.decryptWithMiddleSeed(
                                new byte[] {},
                                (byte) -48,
                                new byte[] {})
                )
                .post(body)
                .build();
        Response response = client.newCall(request).execute();
        if (response.isSuccessful()) {
            // string() reads the whole body into memory and decodes it using the response's
            // charset. The default-charset getBytes and the decode with CHARSET then re-map it,
            // which leaves the text unchanged only when those two charsets agree.
            String resStr = response.body().string();

            byte[] responseBody = resStr.getBytes();
            result = new String(responseBody, CHARSET);
        } else {
            throw new IOException(
                    StringDecryptor.decryptWithMiddleSeed(
                            new byte[] {},
                            (byte) -48,
                            new byte[] {}
                    )
                    + response
            );
        }
        return result;
    }


    /**
     * A plain GET with no extra header and no query; the result goes to callbackMethodObject
     * through a TextResponseHandler wrapper.
     */
    public static void getAsync(String url, StringCallback callbackMethodObject) throws IOException {
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new TextResponseHandler(callbackMethodObject));
    }


    /**
     * Builds the URL the same way downloadFile does: url, separator, params. It blocks and returns
     * the whole body as text.
     */
    public static String getSync(String url, String params) throws IOException {
        String result = "";

        String getUrl = url + StringDecryptor.decryptWithTrailingSeed(
                new byte[] {},
                new byte[] {},
                (byte) -48) + params;

        Request request = new Request.Builder()
                .url(getUrl)
                .build();
        Response response = client.newCall(request).execute();
        // Any non-2xx status throws before the body is read.
        if (!response.isSuccessful()) {
            throw new IOException(
                    StringDecryptor.decryptWithMiddleSeed(
                            new byte[] {},
                            (byte) -48,
                            new byte[] {})
                    + response
            );
        }
        String resData = response.body().string();

        byte[] responseBody = resData.getBytes();
        result = new String(responseBody, CHARSET);

        return result;
    }

    /**
     * The caller gets nothing back; whatever happens to the call is left to the DiscardCallback
     * passed here.
     */
    public static void enqueueDiscard(Request request) {
        client.newCall(request).enqueue(new DiscardCallback());
    }


    /**
     * The async counterpart of getSync: same URL shape, with the result delivered through a
     * TextResponseCallback wrapper.
     */
    public static void getAsyncWithParam(String url, String paramStr,
                                         StringCallback callback) throws IOException {
        String getUrl = url + StringDecryptor.decryptWithTrailingSeed(
                new byte[] {},
                new byte[] {},
                (byte) -48) + paramStr;
        Request request = new Request.Builder().url(getUrl).build();
        client.newCall(request).enqueue(new TextResponseCallback(callback));
    }


    /**
     * The same request as postJsonSync, but queued; callback receives the outcome through a
     * TextCallback wrapper.
     */
    public static void postJsonAsync(String url, String jsonData, StringCallback callback) throws IOException {

        Request request = new Request.Builder()
                .url(url)
                .header(StringDecryptor.decryptWithTrailingSeed(
                        new byte[] {},
                        new byte[] {},
                        (byte) -48),
                        StringDecryptor.decryptWithMiddleSeed(
                                new byte[] {},
                                (byte) -48,
                                new byte[] {}
                        ))
                .post(RequestBody.create(MediaType.parse(
                        StringDecryptor.decryptWithSeed(
                                (byte) -48,
                                new byte[] {},
                                new byte[] {}
                        )),
                        jsonData
                )).build();

        client.newCall(request).enqueue(new TextCallback(callback));
    }


    /**
     * Posts raw encoded with charSet and returns the reply decoded with charSet. Like uploadFile
     * it never throws: any failure, including an unknown charSet, returns "" or the text read so
     * far.
     */
    public static String postRawSync(String url, String raw, String charSet,
                                     String contentType, String accept){
        String result;

        result = "";
        PrintWriter out = null;
        BufferedReader in = null;
        try {
            URL url1 = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) url1.openConnection();
            conn.setRequestMethod(StringDecryptor.decryptWithMiddleSeed(
                    new byte[] {},
                    (byte) -48,
                    new byte[] {}
            ));

            conn.setConnectTimeout(5000);
            // setRequestProperty replaces any earlier value for the same key. The calls below that
            // pass identical arguments to StringDecryptor therefore overwrite one another when it
            // returns the same string for the same input, and the caller's contentType and accept,
            // set last, win.
            conn.setRequestProperty(
                    StringDecryptor.decryptWithMiddleSeed(
                            new byte[] {},
                            (byte) -48,
                            new byte[] {}
                    ),
                    StringDecryptor.decryptWithSeed(
                            (byte) -48,
                            new byte[] {},
                            new byte[] {}
                    )
            );
            conn.setRequestProperty(
                    StringDecryptor.decryptWithMiddleSeed(
                            new byte[] {},
                            (byte) -48,
                            new byte[] {}),
                    StringDecryptor.decryptWithSeed(
                            (byte) -48,
                            new byte[] {},
                            new byte[] {}
                    )
            );
            conn.setRequestProperty(
                    StringDecryptor.decryptWithSeed(
                            (byte) -48,
                            new byte[] {},
                            new byte[] {}
                    ),
                    StringDecryptor.decryptWithSeed(
                            (byte) -48,
                            new byte[] {},
                            new byte[] {}
                    )
            );
            conn.setRequestProperty(
                    StringDecryptor.decryptWithTrailingSeed(
                            new byte[] {},
                            new byte[] {},
                            (byte) -48),
                    StringDecryptor.decryptWithMiddleSeed(
                            new byte[] {},
                            (byte) -48,
                            new byte[] {}
                    )
            );
            // The caller's contentType is applied here, after the fixed properties above.
            conn.setRequestProperty(
                    StringDecryptor.decryptWithTrailingSeed(
                            new byte[] {},
                            new byte[] {},
                            (byte) -48),
                    contentType
            );
            conn.setRequestProperty(
                    StringDecryptor.decryptWithSeed(
                            (byte) -48,
                            new byte[] {},
                            new byte[] {}
                    ),
                    accept
            );

            //利用输入输出流进行交互
            conn.setDoOutput(true);
            // Both flags must be set before getOutputStream(); setting them afterwards throws
            // IllegalStateException.
            conn.setDoInput(true);
            //不使用缓存
            conn.setUseCaches(false);
            //利用输出流PrintWriter,将数据传输到服务器
            out = new PrintWriter(new OutputStreamWriter(conn.getOutputStream(),charSet));
            out.write(raw);
            //清空缓冲区刷新至服务器
            out.flush();

            in = new BufferedReader(new InputStreamReader(conn.getInputStream(), charSet));
            String line = "";
            while((line=in.readLine()) != null){
                result += line;
            }

            // The text is encoded and then decoded with the same charSet, so it comes back
            // unchanged apart from characters that charSet cannot encode.
            byte[] charSetBytes = result.getBytes(charSet);
            result = new String(charSetBytes, charSet);

        }catch(Exception e){
            System.out.println(
                    StringDecryptor.decryptWithMiddleSeed(
                            new byte[] {},
                            (byte) -48,
                            new byte[] {}
                    )
                    + e
            );
            AppLogger.warn(TAG, e.getMessage());
        }finally{
            try{
                if(out!=null){
                    out.close();
                }
                if(in!=null){
                    in.close();
                }
            }catch(IOException ex){
                AppLogger.warn(TAG, ex.getMessage());
            }
        }
        return result;
    }


    /**
     * Like getSync, but with a caller-chosen decoding: a null or empty charSet lets OkHttp's
     * string() pick the charset from the response, while any other value decodes the raw bytes
     * with it. For example, "GBK" decodes the body as GBK whatever the server declared.
     */
    public static String getSyncCharset(String url, String params, String charSet) throws IOException {
        String result = "";

        String getUrl = url + StringDecryptor.decryptWithTrailingSeed(
                new byte[] {},
                new byte[] {},
                (byte) -48) + params;

        Request request = new Request.Builder()
                .url(getUrl)
                .build();
        Response response = client.newCall(request).execute();
        if (!response.isSuccessful()) {
            throw new IOException(
                    StringDecryptor.decryptWithMiddleSeed(
                            new byte[] {},
                            (byte) -48,
                            new byte[] {}
                    )
                    + response
            );
        }
        // The null check comes first, so calling equals on a null charSet is never reached.
        if (charSet == null || charSet.equals("")) {
            return response.body().string();
        }else{
            byte[] dataByte = response.body().bytes();
            result = new String(dataByte, charSet);
        }
        return result;
    }


    /**
     * Sends the same request as postJsonSync but decodes the reply like getSyncCharset: a null or
     * empty charSet uses OkHttp's own decoding, and anything else decodes the raw bytes with
     * charSet.
     */
    public static String postJsonSyncCharset(String url, String jsonData, String charSet) throws IOException {

        String result = null;
        RequestBody body = RequestBody.create(MediaType.parse(
                StringDecryptor.decryptWithSeed(
                        (byte) -48,
                        new byte[] {},
                        new byte[] {})),
                jsonData);
        Request request = new Request.Builder()
                .url(url)
                .header(
                        StringDecryptor.decryptWithTrailingSeed(
                                new byte[] {},
                                new byte[] {},
                                (byte) -48),
                        StringDecryptor.decryptWithMiddleSeed(
                                new byte[] {},
                                (byte) -48,
                                new byte[] {}
                        )
                )
                .post(body)
                .build();
        Response response = client.newCall(request).execute();
        if (response.isSuccessful()) {
            if (charSet == null || charSet.equals("")) {
                return response.body().string();
            }else{
                byte[] dataByte = response.body().bytes();
                result = new String(dataByte, charSet);
            }
        } else {
            // Non-2xx statuses throw, and the message carries the Response description, including
            // its code.
            throw new IOException(
                    StringDecryptor.decryptWithMiddleSeed(
                            new byte[] {},
                            (byte) -48,
                            new byte[] {}
                    )
                    + response
            );
        }
        return result;
    }

}
