/*
 * Integer codes passed to DownloadCallback.onFailed to tell request, response and I/O failures
 * apart.
 */
package velnoNor.lifetimeCoDed.staSig.net.filedownload;

public class DownloadError {
    public static int ERROR_REQUEST = 1;

    public static int ERROR_RESPONSE = 2;

    public static int ERROR_IO = 0;

}
