/*
 * Codes for FileDownloader.getFile: 0 to 2 each pick a subfolder, 3 uses the base directory.
 */
package velnoNor.lifetimeCoDed.staSig.net.filedownload;

public class FileType {

    public static final int TYPE_DEFAULT = 0;

    public static final int TYPE_SECONDARY = 1;

    public static final int TYPE_TERTIARY = 2;

    public static final int TYPE_QUATERNARY = 3;
}
