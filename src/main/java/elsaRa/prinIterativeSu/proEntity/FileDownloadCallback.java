/*
 * Handles the OkHttp response for one DownloadTask and reports to that task's listener. A
 * non-empty owner.path selects the file branch, which streams into targetFile and then moves it to
 * finalFile. An empty path buffers the body in memory and passes it to onResult as a byte array.
 * Errors reach onResult with their text in the third argument, and onComplete follows only on
 * success.
 */
package elsaRa.prinIterativeSu.proEntity;

import app.config.StringDecryptor;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import velnoNor.optionInstance.util.AppLogger;

class FileDownloadCallback implements Callback {

    final DownloadTask owner;

    FileDownloadCallback(DownloadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call call, IOException error) {
        // A network failure reports status 0 with the error text, like the I/O and rename errors
        // below.
        owner.listener.onResult(owner.downloadId, 0, error.toString(), null);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            // Only statuses 200 to 206 count, so 206 Partial Content passes; a 404, for example,
            // reports -2 with the HTTP message.
            if (response.code() < 200 || response.code() > 206) {
                owner.listener.onResult(owner.downloadId, -2, response.message(), null);
                return;
            }
            // OkHttp returns -1 when no length is known, so totalBytes can be -1 from here on.
            long totalBytes = response.body().contentLength();
            // The first file response for a URL records whether a positive length was sent; later
            // responses leave that entry alone.
            if (owner.path.length() > 0 && !CallRegistry.resumable.containsKey(owner.url)) {
                if (totalBytes > 0) {
                    CallRegistry.resumable.put(owner.url, true);
                } else {
                    CallRegistry.resumable.put(owner.url, false);
                }
            }
            // Progress totals include bytes already on disk: bytesDone 1000 plus a 4096-byte read
            // reports 5096.
            long written = owner.bytesDone;
            inputStream = response.body().byteStream();
            byte[] buffer = new byte[4 * 1024];
            int read;
            if (owner.path.length() > 0) {
                // Appending continues a partial file; when nothing has been done yet, the file is
                // truncated.
                if (owner.bytesDone > 0) {
                    fileOutputStream = new FileOutputStream(owner.targetFile, true);
                } else {
                    fileOutputStream = new FileOutputStream(owner.targetFile, false);
                }
                while ((read = inputStream.read(buffer)) != -1) {
                    written += read;
                    fileOutputStream.write(buffer, 0, read);
                    owner.listener.onProgress(owner.downloadId, read, written, totalBytes);
                }
                fileOutputStream.flush();
                String result = null;
                // A regular file already at finalFile is deleted before the rename; a failed
                // delete gives an error naming the path.
                if (owner.finalFile.exists()) {
                    if (owner.finalFile.isDirectory()) {
                        // an existing directory at the target is left as it is, and the download fails below
                    } else if (!owner.finalFile.delete()) {
                        result = StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -4)
                                + owner.finalFile.getAbsolutePath();
                    } else {
                        owner.targetFile.renameTo(owner.finalFile);
                    }
                } else {
                    owner.targetFile.renameTo(owner.finalFile);
                }
                // Catches each case where finalFile is not a regular file afterwards, such as a
                // directory in the way or a failed rename.
                if (result == null && !owner.finalFile.isFile()) {
                    result = StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -4)
                            + owner.finalFile.getAbsolutePath();
                }
                if (result == null) {
                    owner.listener.onResult(owner.downloadId, 0, null, null);
                    owner.listener.onComplete();
                } else {
                    owner.listener.onResult(owner.downloadId, 0, result, null);
                }
            } else {
                ByteArrayOutputStream outputStream;
                if (totalBytes > 0) {
                    // The buffer is presized to the announced length, for example 10000 bytes; an
                    // unknown length of -1 starts it at 4096 bytes, and it grows from there.
                    outputStream = new ByteArrayOutputStream((int) totalBytes);
                } else {
                    outputStream = new ByteArrayOutputStream(4 * 1024);
                }
                while ((read = inputStream.read(buffer)) != -1) {
                    written += read;
                    outputStream.write(buffer, 0, read);
                    owner.listener.onProgress(owner.downloadId, read, written, totalBytes);
                }
                owner.listener.onResult(owner.downloadId, 0, null, outputStream.toByteArray());
                owner.listener.onComplete();
            }
        } catch (IOException e) {
            // Read, write and open errors are logged under CallRegistry.logTag and reported with
            // status 0.
            AppLogger.warn(CallRegistry.logTag(), e.getMessage());
            owner.listener.onResult(owner.downloadId, 0, e.toString(), null);
        } finally {
            // Runs on each exit, including the early status return, where both streams are still
            // null.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                AppLogger.warn(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -4),
                        e.toString());
            }
        }
    }
}
