package velnoNor.lifetimeCoDed.staSig.teijqyh.download;

import app.config.StringDecryptor;

import java.util.Map;

import velnoNor.lifetimeCoDed.staSig.teijqyh.ejtfs.callback.ChunkListener;
import velnoNor.lifetimeCoDed.staSig.teijqyh.ejtfs.callback.TaskCallback;

public class DownloadTask {

    private String url;
    private String fileName;
    private String folder;
    private TaskCallback resultListener;
    private ChunkListener callback;
    private String tag;
    private Map<String, String> headers;
    private RequestConfig source;
    private String overrideName;

    public DownloadTask(Map<String, String> headers, String url, String fileName, String folder, String tag,
                        TaskCallback resultListener, ChunkListener callback, RequestConfig source) {
        this.headers = headers;
        this.url = url;
        this.fileName = fileName;
        this.folder = folder;
        this.tag = tag;
        this.resultListener = resultListener;
        this.callback = callback;
        this.source = source;
    }


    public ChunkListener getCallback() {
        return callback;
    }

    public String getTag() {
        return tag;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFolder() {
        return folder;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getUrl() {
        return url;
    }

    public TaskCallback getResultListener() {
        return resultListener;
    }


    public void setOverrideName(String overrideName) {
        this.overrideName = overrideName;
    }

    @Override
    public String toString() {
        return StringDecryptor.decrypt(new byte[]{}, (byte) -30, new byte[]{}) + resultListener
                + StringDecryptor.decrypt(new byte[]{}, (byte) -30, new byte[]{}) + headers
                + StringDecryptor.decryptSeedLast(new byte[]{}, new byte[]{}, (byte) -30) + url + "'"
                + StringDecryptor.decryptSeedLast(new byte[]{}, new byte[]{}, (byte) -30) + fileName + "'"
                + StringDecryptor.decrypt(new byte[]{}, (byte) -30, new byte[]{}) + folder + "'"
                + StringDecryptor.decrypt(new byte[]{}, (byte) -30, new byte[]{}) + tag + "'"
                + StringDecryptor.decrypt(new byte[]{}, (byte) -30, new byte[]{}) + callback
                + StringDecryptor.decryptWithSeed((byte) -30, new byte[]{}, new byte[]{}) + source
                + "}";
    }

    public String getResolvedName() {
        return overrideName == null || overrideName.trim().equals("") ? fileName : overrideName;
    }


    public RequestConfig getSource() {
        return source;
    }
}
