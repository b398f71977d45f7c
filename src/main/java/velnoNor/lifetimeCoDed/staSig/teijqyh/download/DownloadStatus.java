package velnoNor.lifetimeCoDed.staSig.teijqyh.download;

public class DownloadStatus {
    public static final int STATUS_CANCELLED = 4;
    public static final int STATUS_PARSE_ERROR = 2;
    public static final int STATUS_IO_ERROR = 1;
    public static final int STATUS_UNKNOWN_ERROR = 0;
    public static final int STATUS_PARSE_EXCEPTION = 3;
}
