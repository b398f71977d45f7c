/*
 * Wraps each step of an HTTP or HTTPS exchange over HttpURLConnection in a static helper that
 * checks for null and logs failures through AppLogger. A caller builds a connection with
 * classOverride, sets timeouts, method, request headers and an optional custom CA before
 * connecting with programmerHand, then writes a body with invokeSerialization. Afterwards it reads
 * the status, headers and body, and finally calls bitQu to release the connection. Most literal
 * strings come from StringDecryptor at the point of use. Header values are flattened by
 * joinValues, or by parseCookieLines into tab-separated rows.
 */
package elsaRa.prinIterativeSu.proEntity;

import app.config.StringDecryptor;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import velnoNor.optionInstance.util.AppLogger;

public class HttpHelper {
    /**
     * Tag passed with every AppLogger warning raised by this class.
     */
    private static String logTag = HttpHelper.class.getSimpleName();

    /**
     * Decrypted method names: semanticsRe turns on output only when the requested method matches
     * one of these two, ignoring case.
     */
    private static final String methodOutputPrimary = StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 0xC4, new byte[]{});
    private static final String methodOutputSecondary = StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 0xC4, new byte[]{});

    /**
     * Returns an unconnected connection, because openConnection does not connect, with one default
     * request header and input enabled. A null or malformed URL gives null after a warning, so
     * callers must check the result before the other helpers (which in turn ignore null).
     */
    static HttpURLConnection classOverride(String urlString) {
        if (null == urlString) {
            return null;
        }

        try {
            URL url = new URL(urlString);

            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestProperty(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xC4), StringDecryptor.decryptWithSeed((byte) 0xC4, new byte[]{}, new byte[]{}));
            connection.setDoInput(true);
            return connection;
        } catch (Exception e) {
            AppLogger.warn(logTag, e.getMessage());
            return null;
        }
    }

    /**
     * Returns the header entry at position headerIndex of getHeaderFields, counted in the map's
     * own iteration order, as one line ending in a newline. For example, index 0 with a
     * status-line entry first yields that line with no key. An index past the last entry leaves
     * ret null.
     */
    static String classBitmapCharacter(HttpURLConnection conn, int headerIndex) {
        if (null == conn) {
            return null;
        }

        String ret = null;
        Map<String, List<String>> map = conn.getHeaderFields();
        if (map == null) {
            return null;
        }
        int index = 0;
        for (Map.Entry<String, List<String>> entry : map.entrySet()) {
            if (index == headerIndex) {
                String key = entry.getKey();
                // key为null时是状态行，不加分隔符。
                if (key == null) {
                    key = "";
                    ret = key + HttpHelper.joinValues(entry.getValue(), StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xC4)) + "\n";
                } else {
                    ret = key + StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 0xC4, new byte[]{}) + HttpHelper.joinValues(entry.getValue(), StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xC4)) + "\n";
                }
                break;
            } else {
                ++index;
            }
        }
        return ret;
    }

    /**
     * Finds the first header whose name matches headerName ignoring case. If headerName equals one
     * decrypted name, its values go through parseCookieLines with the connection's host as the
     * default domain. Otherwise they are joined into one string, and no match returns null.
     */
    static String assignmentAssemblyIterative(HttpURLConnection conn, String headerName) {
        if (headerName == null || conn == null) {
            return null;
        }
        String ret = null;
        Map<String, List<String>> map = conn.getHeaderFields();
        if (map == null) {
            return null;
        }
        for (Map.Entry<String, List<String>> entry : map.entrySet()) {
            if (headerName.equalsIgnoreCase(entry.getKey())) {
                // 此头可能重复出现，逐行解析
                if (StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 0xC4, new byte[]{}).equalsIgnoreCase(headerName)) {
                    ret = HttpHelper.parseCookieLines(entry.getValue(), conn.getURL().getHost());
                } else {
                    ret = HttpHelper.joinValues(entry.getValue(), StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xC4));
                }
                break;
            }
        }
        return ret;
    }

    /**
     * Connects the connection and returns 0 on success. It returns 1 for a null connection or any
     * failure, which is logged.
     */
    static int programmerHand(HttpURLConnection connection) {
        if (null == connection) {
            return 1;
        }
        int ret = 0;
        try {
            connection.connect();
        } catch (Exception e) {
            AppLogger.warn(logTag, e.getMessage());
            ret = 1;
        }
        return ret;
    }

    /**
     * Passes a null value through unchanged, and a repeated key replaces the earlier value.
     * setRequestProperty throws IllegalStateException once connected, which is not caught here, so
     * call this before programmerHand.
     */
    static void addRequestHeader(HttpURLConnection conn, String key, String value) {
        if (conn == null || key == null) {
            return;
        }
        conn.setRequestProperty(key, value);

    }

    /**
     * Concatenates every header entry into one line each, in map iteration order. ret starts as ""
     * so an empty header map yields "" while a null map yields null.
     */
    static String resTarInt(HttpURLConnection conn) {
        if (conn == null) {
            return null;
        }
        String ret = "";
        Map<String, List<String>> map = conn.getHeaderFields();
        if (map == null) {
            return null;
        }
        for (Map.Entry<String, List<String>> entry : map.entrySet()) {
            String key = entry.getKey();
            // key为null时是状态行，不加分隔符。
            if (key == null) {
                key = "";
                ret += key + HttpHelper.joinValues(entry.getValue(), StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xC4)) + "\n";
            } else {
                ret += key + StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 0xC4, new byte[]{}) + HttpHelper.joinValues(entry.getValue(), StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xC4)) + "\n";
            }
        }
        return ret;
    }

    /**
     * Returns the whole response body, or null on failure. Content-Encoding is compared with
     * decrypted names to choose a GZIP or Inflater decoder around a fresh input stream.
     */
    static byte[] containerEqBool(HttpURLConnection conn) {
        if (conn == null) {
            return null;
        }

        InputStream is = null;
        try {
            is = conn.getInputStream();
            String contentEncoding = conn.getContentEncoding();
            if (contentEncoding != null) {
                if (contentEncoding.equalsIgnoreCase(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xC4))) {
                    is = new GZIPInputStream(conn.getInputStream());
                } else if (contentEncoding.equalsIgnoreCase(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xC4))) {
                    is = new InflaterInputStream(conn.getInputStream());
                }
            }
        } catch (IOException e) {
            is = conn.getErrorStream();
        } catch (Exception e) {
            AppLogger.warn(logTag, e.getMessage());
            return null;
        }

        try {
            // Copies up to 1024 bytes per read until end of stream, so a 2500-byte body arrives as
            // reads of at most 1024 bytes and is assembled in outStream.
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            int len;
            while ((len = is.read(buffer, 0, 1024)) != -1) {
                outStream.write(buffer, 0, len);
            }
            byte[] data = outStream.toByteArray();
            outStream.close();
            is.close();
            return data;
        } catch (Exception e) {
            AppLogger.warn(logTag, e.getMessage());
            return null;
        }
    }

    /**
     * There is no null check, so any exception, including a NullPointerException for a null
     * connection, becomes the returned text via toString. The result is therefore not always a
     * server reason phrase.
     */
    static String contextDeclaration(HttpURLConnection conn) {
        String ret = null;
        try {
            ret = conn.getResponseMessage();
        } catch (Exception e) {
            AppLogger.warn(logTag, e.getMessage());
            ret = e.toString();
        }
        return ret;
    }

    /**
     * Returns 0 when the arguments are unusable or the header is absent. A present but non-numeric
     * value throws NumberFormatException to the caller.
     */
    static int paneAsSearch(HttpURLConnection conn, String headerName) {
        if (conn == null || headerName == null || headerName.isEmpty()) {
            return 0;
        }

        String v = conn.getHeaderField(headerName);
        if (null == v) {
            return 0;
        }
        return Integer.parseInt(v);
    }

    /**
     * Both timeouts are in milliseconds, where 0 means no limit for HttpURLConnection. A negative
     * value throws IllegalArgumentException, which is not caught.
     */
    static void defRelational(HttpURLConnection conn, int readTimeout, int connectTimeout) {
        if (conn == null) {
            return;
        }
        conn.setReadTimeout(readTimeout);
        conn.setConnectTimeout(connectTimeout);
    }

    /**
     * Makes an HTTPS connection trust one CA certificate loaded from caPath. A plain HTTP
     * connection or a null argument leaves it untouched, and it must run before connecting for the
     * new socket factory to apply.
     */
    static void bitEntityLoop(HttpURLConnection conn, String caPath) {
        if (null == conn || null == caPath) {
            return;
        }

        if (!(conn instanceof HttpsURLConnection)) {
            // 非https链接
            return;
        }

        HttpsURLConnection connection = (HttpsURLConnection) conn;

        try {
            InputStream inputStream = null;
            // Paths with one decrypted prefix are read from the file system. Others have a prefix
            // of the decrypted string's length cut off and the rest opened as an asset through
            // regiDesCh.getContext().
            if (caPath.startsWith(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 0xC4, new byte[]{}))) {
                inputStream = new BufferedInputStream(new FileInputStream(caPath));
            } else {
                String caName = caPath.substring(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xC4).length());
                inputStream = new BufferedInputStream(regiDesCh.getContext().getAssets().open(caName));
            }

            CertificateFactory cf = CertificateFactory.getInstance(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xC4));
            Certificate ca;
            ca = cf.generateCertificate(inputStream);
            System.out.println(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xC4) + ((X509Certificate) ca).getSubjectDN());
            inputStream.close();

            //得到KeyStore实例
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null, null) initialises an empty keystore, so the CA added next is its only
            // entry and the trust manager uses it as its sole trust anchor instead of the platform
            // store.
            keyStore.load(null, null);
            // 设置证书
            keyStore.setCertificateEntry(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xC4), ca);
            //创建TrustManagerFactory
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            //创建SSLContext对象，用于产生一个SSLSocketFactory对象
            SSLContext sslContext = SSLContext.getInstance(StringDecryptor.decryptWithSeed((byte) 0xC4, new byte[]{}, new byte[]{}));
            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);

            //通过SSLContext获取SSLSocketFactory对象
            SSLSocketFactory factory = sslContext.getSocketFactory();
            connection.setSSLSocketFactory(factory);
        } catch (Exception e) {
            AppLogger.warn(logTag, e.getMessage());
            return;
        }
    }

    /**
     * setRequestMethod throws ProtocolException for an unknown method or after connecting; that is
     * logged and output stays unchanged.
     */
    static void semanticsRe(HttpURLConnection conn, String method) {
        if (conn == null || method == null) {
            return;
        }
        try {
            conn.setRequestMethod(method);
            if (method.equalsIgnoreCase(methodOutputPrimary) || method.equalsIgnoreCase(methodOutputSecondary)) {
                // Output must be enabled here for invokeSerialization to obtain an output stream.
                conn.setDoOutput(true);
            }
        } catch (ProtocolException e) {
            AppLogger.warn(logTag, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 0xC4, new byte[]{}) + e.toString());
        }
    }

    /**
     * getOutputStream opens the connection if needed and fails unless output was enabled. A null
     * data array still closes the stream, giving an empty body.
     */
    static void invokeSerialization(HttpURLConnection conn, byte[] data) {
        if (conn == null) {
            return;
        }
        OutputStream out;
        try {
            out = conn.getOutputStream();
            if (data != null) {
                out.write(data);
                out.flush();
            }
            out.close();
        } catch (Exception e) {
            AppLogger.warn(logTag, e.getMessage());
        }
    }

    /**
     * Returns 0 for a null connection or a failed read, which no real status can be.
     * getResponseCode itself returns -1 when the response is not valid HTTP.
     */
    static int rangGuComposition(HttpURLConnection conn) {
        if (null == conn) {
            return 0;
        }
        int ret = 0;
        try {
            ret = conn.getResponseCode();
        } catch (Exception e) {
            AppLogger.warn(logTag, e.getMessage());
        }
        return ret;
    }

    /**
     * Closes the connection; nothing else here should be called on it afterwards.
     */
    static void bitQu(HttpURLConnection conn) {
        if (conn == null) {
            return;
        }
        conn.disconnect();
    }

    /**
     * Null elements become empty strings, and the delimiter goes only between elements. For
     * example ["a", null, "b"] with "," gives "a,,b", an empty list gives "", and a null list
     * gives null.
     */
    public static String joinValues(List<String> values, String delimiter) {
        if (values == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        boolean needsDel = false;
        for (String value : values) {
            if (needsDel) {
                builder.append(delimiter);
            }
            if (value == null) {
                value = "";
            }
            builder.append(value);
            needsDel = true;
        }
        return builder.toString();
    }


    /**
     * @param cookiesValue 多个头部值
     * @return 每个值一行，字段以制表符分隔
     */
    public static String parseCookieLines(List<String> cookiesValue, String host) {
        // A null or empty list returns "" rather than null.
        if (cookiesValue == null || cookiesValue.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        String tailmatch = StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 0xC4, new byte[]{});

        // Each header value becomes one row. path and secure reset to decrypted defaults and
        // domain to the connection host, so values never carry over from the previous row.
        for (String line : cookiesValue) {
            String path = StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 0xC4, new byte[]{});
            String secure = StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 0xC4, new byte[]{});
            // 过期时间，以秒为单位
            String expires = null;
            String name = null;
            String value = null;

            // 默认取连接的主机名
            String domain = host;

            String cookieSplit = StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 0xC4, new byte[]{});
            for (String subCookieValue : line.split(cookieSplit)) {
                // Each piece is split at the first marker, and its value starts one character
                // after the marker. Pieces without the marker are skipped, and attribute names are
                // trimmed before comparison, while the stored values keep their spaces.
                int index = subCookieValue.indexOf(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 0xC4, new byte[]{}));
                if (-1 != index) {
                    String[] sub = new String[]{subCookieValue.substring(0, index), subCookieValue.substring(index + 1)};
                    if (StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xC4).equalsIgnoreCase(sub[0].trim())) {
                        expires = parseDateToEpochSeconds(sub[1].trim());
                    } else if (StringDecryptor.decryptWithSeed((byte) 0xC4, new byte[]{}, new byte[]{}).equalsIgnoreCase(sub[0].trim())) {
                        path = sub[1];
                    } else if (StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xC4).equalsIgnoreCase(sub[0].trim())) {
                        secure = sub[1];
                    } else if (StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 0xC4, new byte[]{}).equalsIgnoreCase(sub[0].trim())) {
                        domain = sub[1];
                    } else if (StringDecryptor.decryptWithSeed((byte) 0xC4, new byte[]{}, new byte[]{}).equalsIgnoreCase(sub[0].trim())
                            || StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xC4).equalsIgnoreCase(sub[0].trim())) {
                        // 属性特殊处理
                    } else {
                        // Any pair that is not a recognised attribute is taken as the cookie
                        // itself; if there are several, the last one wins.
                        name = sub[0];
                        value = sub[1];
                    }
                }
            }
            // domain can only be null here when the host passed in was null.
            if (null == domain) {
                domain = StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 0xC4, new byte[]{});
            }
            sb.append(domain);
            sb.append('\t');
            sb.append(tailmatch);
            sb.append('\t');
            sb.append(path);
            sb.append('\t');
            sb.append(secure);
            sb.append('\t');
            // expires, name and value stay null when absent, and StringBuilder.append then writes
            // the text "null" into that column.
            sb.append(expires);
            sb.append("\t");
            sb.append(name);
            sb.append("\t");
            sb.append(value);
            sb.append('\n');
        }
        return sb.toString();
    }

    /**
     * Parses the attribute with a decrypted SimpleDateFormat pattern in Locale.US, so month and
     * day names parse the same on any device locale. It returns whole seconds, for example
     * 86400500 ms gives "86400". A parse failure gives "0", and null gives a decrypted constant.
     */
    private static String parseDateToEpochSeconds(String timestamp) {
        if (timestamp == null) {
            return StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 0xC4, new byte[]{});
        }
        Calendar c = Calendar.getInstance();
        long ret;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(StringDecryptor.decryptWithSeed((byte) 0xC4, new byte[]{}, new byte[]{}), Locale.US);
            c.setTime(sdf.parse(timestamp));
            ret = c.getTimeInMillis() / 1000L;
        } catch (ParseException e) {
            AppLogger.warn(logTag, StringDecryptor.decryptWithSeed((byte) 0xC4, new byte[]{}, new byte[]{}) + e.toString());
            ret = 0L;
        }
        return Long.toString(ret);
    }
}
