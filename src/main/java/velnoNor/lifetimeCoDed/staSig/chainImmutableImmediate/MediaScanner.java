/*
 * Registers one file with the Android media scanner: the constructor opens a connection, the
 * connect callback scans the file's absolute path, and completion disconnects, so nothing further
 * is needed after construction.
 */
package velnoNor.lifetimeCoDed.staSig.chainImmutableImmediate;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    private MediaScannerConnection msc;
    private File file;

    public MediaScanner(Context context, File f) {
        this.file = f;
        this.msc = new MediaScannerConnection(context, this);
        this.msc.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        this.msc.scanFile(this.file.getAbsolutePath(), null);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Disconnecting here ends the connection once the single scan finishes.
        this.msc.disconnect();
    }
}
