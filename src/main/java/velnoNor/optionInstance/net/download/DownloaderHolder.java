/*
 * Holds the single Downloader, which is created when this class is first loaded.
 */
package velnoNor.optionInstance.net.download;

class DownloaderHolder {
    static final Downloader INSTANCE = new Downloader();

    private DownloaderHolder() {
    }
}
