/*
 * Builds a multipart request body entirely in memory for Apache HttpClient. Fields and stream
 * parts are appended in call order to one byte buffer, and each is separated by a marker built
 * around a random 30-character boundary token. Callers add all fields or parts first.
 * getContentLength then appends the closing marker once. writeTo and getContent only hand out the
 * buffered bytes, so the closing marker is present only if getContentLength or writeEnd ran before
 * sending.
 */
package velnoNor.optionInstance.core.http;

import app.config.StringDecryptor;

import android.annotation.SuppressLint;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.message.BasicHeader;

import velnoNor.optionInstance.util.FileUtils;

@SuppressLint("NamingConventionWarning")
final class MultipartEntity implements HttpEntity {
    /**
     * Alphabet the boundary token is drawn from, read from StringDecryptor once at class load. It
     * must be non-empty, because Random.nextInt(0) throws IllegalArgumentException in the
     * constructor.
     */
    private final static char[] BOUNDARY_CHARS = StringDecryptor.decrypt((byte) 71, new byte[]{}, new byte[]{}).toCharArray();
    private String boundary = null;
    /**
     * Holds the whole encoded body. Every add and write method appends here, and nothing ever
     * removes bytes.
     */
    ByteArrayOutputStream content = new ByteArrayOutputStream();
    /**
     * Makes sure the closing marker is appended at most once, however often getContentLength is
     * called.
     */
    boolean endWritten = false;
    /**
     * Set after the opening boundary so later parts rely on the separator the previous part wrote
     * instead of opening another.
     */
    boolean boundaryWritten = false;

    public MultipartEntity() {
        StringBuffer buf = new StringBuffer();
        Random rand = new Random();
        // Draws 30 characters uniformly at random from BOUNDARY_CHARS, so each instance gets its
        // own token.
        for (int i = 0; i < 30; i++) {
            buf.append(BOUNDARY_CHARS[rand.nextInt(BOUNDARY_CHARS.length)]);
        }
        boundary = buf.toString();
    }

    /**
     * Writes the opening boundary line only on the first call. The flag is set even if the write
     * throws, so it is never attempted twice.
     */
    public void writeBoundary() {
        if (!boundaryWritten) {
            try {
                content.write((StringDecryptor.decryptString(new byte[]{}, new byte[]{}, (byte) 71) + boundary + "\r\n").getBytes());
            } catch (IOException e) {
            }
        }
        boundaryWritten = true;
    }

    @Override
    public void consumeContent() throws IOException, UnsupportedOperationException {
        // isStreaming always returns false, so this never throws; an in-memory buffer holds
        // nothing that needs releasing.
        if (true == isStreaming()) {
            throw new UnsupportedOperationException(StringDecryptor.decryptString(new byte[]{}, new byte[]{}, (byte) 71));
        }
    }

    @Override
    public InputStream getContent() throws IOException, UnsupportedOperationException {
        // Each call returns a fresh stream over a copy of the bytes written so far.
        return new ByteArrayInputStream(content.toByteArray());
    }

    @Override
    public long getContentLength() {
        // Finalizes the body as a side effect, so anything added after this call lands after the
        // closing marker.
        writeEnd();
        return content.toByteArray().length;
    }

    @Override
    public Header getContentType() {
        // The header value carries the same random boundary that separates the parts in the body.
        return new BasicHeader(StringDecryptor.decode(new byte[]{}, (byte) 71, new byte[]{}), StringDecryptor.decryptString(new byte[]{}, new byte[]{}, (byte) 71) + boundary);
    }

    @Override
    public boolean isStreaming() {
        return false;
    }

    public void writeEnd() {
        if (true == endWritten) {
            return;
        }
        try {
            content.write((StringDecryptor.decrypt((byte) 71, new byte[]{}, new byte[]{}) + boundary + StringDecryptor.decode(new byte[]{}, (byte) 71, new byte[]{})).getBytes());
        } catch (IOException e) {
        }
        endWritten = true;
    }

    @Override
    public boolean isRepeatable() {
        return false;
    }

    @Override
    public boolean isChunked() {
        return false;
    }

    @Override
    public Header getContentEncoding() {
        return null;
    }

    @Override
    public void writeTo(OutputStream outputStream) throws IOException {
        // Writes the buffer as it stands and does not call writeEnd itself.
        outputStream.write(content.toByteArray());
    }

    /**
     * Appends one text field: a header carrying the key, the value encoded in the platform default
     * charset, then a separator line that opens the next part.
     */
    public void addField(String key, String value) {
        writeBoundary();
        try {
            content.write((StringDecryptor.decode(new byte[]{}, (byte) 71, new byte[]{}) + key + StringDecryptor.decrypt((byte) 71, new byte[]{}, new byte[]{})).getBytes());
            content.write(value.getBytes());
            content.write((StringDecryptor.decrypt((byte) 71, new byte[]{}, new byte[]{}) + boundary + "\r\n").getBytes());
        } catch (IOException e) {
        }
    }

    public void addPart(String key, String fileName, InputStream fin, boolean isLast) throws IOException {
        // Delegates, using a content type string from StringDecryptor as the default.
        addPart(key, fileName, fin, StringDecryptor.decode(new byte[]{}, (byte) 71, new byte[]{}), isLast);
    }

    /**
     * Copies fin into the buffer in 4096-byte chunks and always closes fin, even when reading
     * fails.
     */
    public void addPart(String key, String fileName, InputStream fin, String type, boolean isLast) throws IOException {
        writeBoundary();
        try {
            type = StringDecryptor.decryptString(new byte[]{}, new byte[]{}, (byte) 71) + type + "\r\n";
            content.write((StringDecryptor.decode(new byte[]{}, (byte) 71, new byte[]{}) + key + StringDecryptor.decrypt((byte) 71, new byte[]{}, new byte[]{}) + fileName + StringDecryptor.decrypt((byte) 71, new byte[]{}, new byte[]{})).getBytes());
            content.write(type.getBytes());
            content.write(StringDecryptor.decode(new byte[]{}, (byte) 71, new byte[]{}).getBytes());
            final int bufSize = 4096;
            byte[] tmp = new byte[bufSize];
            int l = 0;
            while ((l = fin.read(tmp)) != -1) {
                content.write(tmp, 0, l);
            }
            // With isLast true, the separator is skipped, so writeEnd's closing marker follows the
            // data directly.
            if (false == isLast) {
                content.write((StringDecryptor.decrypt((byte) 71, new byte[]{}, new byte[]{}) + boundary + "\r\n").getBytes());
            }
            content.flush();
        } catch (IOException e) {
            // The exception is passed on to the caller, and the finally block still closes the
            // stream.
            throw e;
        } finally {
            FileUtils.closeQuietly(fin);
        }
    }

    /**
     * Uses the file's own name as the part's file name. The stream opened here is closed by
     * addPart.
     */
    public void addFilePart(String key, File upload, boolean isLast) throws IOException {
        try {
            InputStream fin = new FileInputStream(upload);
            addPart(key, upload.getName(), fin, isLast);
        } catch (FileNotFoundException fnfe) {
            // A missing or unreadable file fails here, before any bytes are written to the buffer.
            throw fnfe;
        }
    }

}
