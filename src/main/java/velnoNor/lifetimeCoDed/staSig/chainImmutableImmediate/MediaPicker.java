/*
 * Turns the results of camera, gallery-pick and file-chooser activity requests into a file system
 * path, stores it in the static pickedPath and hands it to the native levReSpecialization.
 * handleActivityResult routes on the request code. The pick branch resolves the returned Uri
 * through getRealPathKitKat and getDataColumn, which query the content resolver of the activity
 * from creaBitmap.getActivity(). The camera branch reads cameraPath, which a caller must set
 * before launching the camera. Separate helpers decode a downsampled bitmap, recompress an image
 * file in place as JPEG, and create an empty file and register it through MediaScanner.
 */
package velnoNor.lifetimeCoDed.staSig.chainImmutableImmediate;

import app.config.StringDecryptor;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;

import velnoNor.lifetimeCoDed.device.creaBitmap;
import velnoNor.optionInstance.util.AppLogger;

public class MediaPicker {

    public static final String fileScheme = creaBitmap.relativePath + StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 23);
    public static Uri imageUri;
    /**
     * Latest resolved path, written by onCameraPath and by the file branch of
     * handleActivityResult; null is replaced by "" before it reaches native code.
     */
    public static String pickedPath = "";
    /**
     * Read only when a REQUEST_CAMERA result arrives, so it must hold the capture target before
     * the camera activity starts.
     */
    public static String cameraPath = "";
    /**
     * The three request codes must be the ones passed to startActivityForResult, since
     * handleActivityResult ignores any other code.
     */
    public static final int REQUEST_CAMERA = 10110;
    public static final int REQUEST_PICK = 20110;
    public static final int REQUEST_FILE = 3011;
    private static final String TAG = "";
    private static int defaultQuality = 100;
    private static int defaultSize = 100;

    /**
     * Queries the intent's Uri with no selection and returns the first row's column from
     * getDataColumn, or "".
     */
    private static String resolveIntentPath(Intent data) {
        Uri resultUri = data.getData();
        AppLogger.warn(TAG, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 23) + resultUri.getPath());
        return getDataColumn(resultUri, null);
    }

    public static void reset() {
    }

    public static void dotProtocolPar(int par_1, int par_2) {
    }

    public static void onCreateActivity(Activity activity, Bundle bundle) {
    }

    /**
     * Receives every resolved path; the library implementing it must be loaded first, or the call
     * throws UnsatisfiedLinkError.
     */
    public static native void levReSpecialization(String str);

    public static void liteBusGu(int reqWidth, int reqHeight) {
    }

    public static void onCameraUri(Uri uri) {
    }

    /**
     * Normalizes null to "" so native code never receives null.
     */
    public static void onCameraPath(String path, boolean isTemp) {
        pickedPath = path == null ? "" : path;
        levReSpecialization(pickedPath);
    }

    /**
     * Two-pass decode: the first pass reads only the dimensions, the second decodes with a sample
     * step. For a 4000x3000 image and a 1000x1000 request, scaleW is 4.0 and scaleH is 3.0, so
     * inSampleSize becomes 4 and the result is about 1000x750. An image already within bounds
     * leaves both scales at 0, which BitmapFactory treats as no subsampling. Any exception yields
     * null.
     */
    public static Bitmap decodeSampledBitmap(String filePath, int reqWidth, int reqHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            BitmapFactory.decodeFile(filePath, options);
            float scaleW = 0.0f;
            float scaleH = 0.0f;
            if (options.outWidth > reqWidth || options.outHeight > reqHeight) {
                scaleW = ((float) options.outWidth) / reqWidth;
                scaleH = ((float) options.outHeight) / reqHeight;
                AppLogger.warn(TAG, StringDecryptor.decryptWithSeed((byte) 23, new byte[]{}, new byte[]{}) + options.outWidth);
                AppLogger.warn(TAG, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 23) + options.outHeight);
                AppLogger.warn(TAG, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 23, new byte[]{}) + reqWidth);
                AppLogger.warn(TAG, StringDecryptor.decryptWithSeed((byte) 23, new byte[]{}, new byte[]{}) + reqHeight);
            }
            options.inJustDecodeBounds = false;
            // Taking the larger ratio makes both sides fit the request, not just one.
            float sampleSize = Math.max(scaleW, scaleH);
            AppLogger.warn(TAG, StringDecryptor.decryptWithSeed((byte) 23, new byte[]{}, new byte[]{}) + scaleW);
            AppLogger.warn(TAG, StringDecryptor.decryptWithSeed((byte) 23, new byte[]{}, new byte[]{}) + scaleH);
            // Truncation rounds down, so a ratio of 2.7 samples by 2 and the bitmap can end up
            // larger than requested.
            options.inSampleSize = (int) sampleSize;
            AppLogger.warn(TAG, StringDecryptor.decryptWithSeed((byte) 23, new byte[]{}, new byte[]{}) + sampleSize);
            WeakReference<Bitmap> scaleBmpRef = new WeakReference<>(BitmapFactory.decodeFile(filePath, options));
            return scaleBmpRef.get();
        } catch (Exception e) {
            AppLogger.warn(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * Decodes the file smaller and rewrites it as JPEG at the given quality. A 4000x3000 landscape
     * gives 8, then 9 after the increment. A 1080x1920 portrait falls to the last branch: 1920/800
     * truncates to 2, then 3. A 600x600 square gets 1, then 2.
     */
    public static void compressImage(String photoPath, int quality) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPath, options);
        options.inJustDecodeBounds = false;
        // Sample step grows with the longer side, one step per 480 pixels of width or 800 of height
        if (options.outWidth > options.outHeight && options.outWidth > 480.0f) {
            options.inSampleSize = (int) (options.outWidth / 480.0f);
        } else if (options.outWidth >= options.outHeight || options.outHeight <= 800.0f) {
            options.inSampleSize = 1;
        } else {
            options.inSampleSize = (int) (options.outHeight / 800.0f);
        }
        // The increment means even small images are decoded with a step of at least 2.
        options.inSampleSize++;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inPurgeable = true;
        options.inInputShareable = true;
        Bitmap mCurrentPhotoBitmap = BitmapFactory.decodeFile(photoPath, options);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Encoding into memory first means the file is opened for writing only after the JPEG
        // bytes exist.
        mCurrentPhotoBitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        // Overwrite the original file with the compressed JPEG
        try {
            // FileOutputStream truncates the existing file, so the original image is replaced.
            FileOutputStream fos = new FileOutputStream(new File(photoPath));
            fos.write(bos.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            AppLogger.warn(TAG, e.getMessage());
        }
    }

    /**
     * Appends a suffix to filePath, and only if that file is missing creates it empty and hands it
     * to MediaScanner; failures are logged and swallowed.
     */
    public static void irexulia(Context context, String filePath) {
        File imgPath = new File(filePath + StringDecryptor.decryptWithSeed((byte) 23, new byte[]{}, new byte[]{}));
        if (!imgPath.exists()) {
            try {
                imgPath.createNewFile();
                new MediaScanner(context, imgPath);
            } catch (Exception e) {
                AppLogger.warn(TAG, e.getMessage());
            }
        }
    }

    /**
     * Meant to be called from Activity.onActivityResult. A result other than RESULT_OK leaves
     * pickedPath unchanged, and any exception is logged rather than propagated.
     */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data) {
        Activity ctx = creaBitmap.getActivity();
        try {
            AppLogger.debug(TAG, StringDecryptor.decryptWithSeed((byte) 23, new byte[]{}, new byte[]{}) + resultCode);
            switch (requestCode) {
                case REQUEST_FILE:
                    if (resultCode == Activity.RESULT_OK) {
                        // The path comes from a string extra. When it is absent, new File(null)
                        // throws NullPointerException, the inner catch logs it, and the null check
                        // below turns the path into "".
                        pickedPath = data.getStringExtra(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 23));
                        AppLogger.warn(TAG, pickedPath);
                        try {
                            new MediaScanner(ctx, new File(pickedPath));
                        } catch (Exception e) {
                            AppLogger.warn(TAG, e.getMessage());
                        }
                        if (pickedPath == null) {
                            pickedPath = "";
                        }
                        levReSpecialization(pickedPath);
                        return;
                    }
                    return;
                case REQUEST_CAMERA:
                    if (resultCode == Activity.RESULT_OK) {
                        try {
                            AppLogger.warn(TAG, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 23, new byte[]{}) + cameraPath);
                            onCameraPath(cameraPath, true);
                            return;
                        } catch (Exception e2) {
                            AppLogger.warn(TAG, e2.getMessage());
                            return;
                        }
                    }
                    return;
                case REQUEST_PICK:
                    AppLogger.debug(TAG, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 23, new byte[]{}));
                    if (resultCode == Activity.RESULT_OK) {
                        // The resolved path may be null; onCameraPath normalizes it.
                        String realPathFromURI = getRealPathKitKat(data);
                        AppLogger.warn(TAG, StringDecryptor.decryptWithSeed((byte) 23, new byte[]{}, new byte[]{}) + realPathFromURI);
                        onCameraPath(realPathFromURI, false);
                        return;
                    }
                    return;
                default:
                    return;
            }
        } catch (Exception ex) {
            AppLogger.warn(TAG, ex.getMessage());
        }
    }

    @TargetApi(19)
    private static String getRealPathKitKat(Intent data) {
        String filePath = null;
        Activity ctx = creaBitmap.getActivity();
        Uri uri = data.getData();
        AppLogger.warn(TAG, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 23) + uri.toString());
        if (DocumentsContract.isDocumentUri(ctx, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if (StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 23).equals(uri.getAuthority())) {
                String filePath2 = StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 23);
                // An id without the separator makes index 1 throw, and the outer catch in
                // handleActivityResult logs it.
                filePath = getDataColumn(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, filePath2 + docId.split(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 23, new byte[]{}))[1]);
            } else if (StringDecryptor.decryptWithSeed((byte) 23, new byte[]{}, new byte[]{}).equals(uri.getAuthority())) {
                // A non-numeric id throws NumberFormatException, which is also caught by the
                // caller.
                filePath = getDataColumn(ContentUris.withAppendedId(Uri.parse(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 23)), Long.parseLong(docId)), null);
            }
        } else if (StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 23, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            filePath = getDataColumn(uri, null);
        } else if (StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 23, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            filePath = uri.getPath();
        }
        return filePath;
    }

    /**
     * Reads one named column from the first row. Returns "" when the cursor is null or empty, or
     * when any step throws; a missing column gives index -1, getString then throws, and that is
     * caught too.
     */
    private static String getDataColumn(Uri uri, String selection) {
        Context context = creaBitmap.getActivity();
        String filePath = "";
        try {
            Cursor cursor = context.getContentResolver().query(uri, null, selection, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    filePath = cursor.getString(cursor.getColumnIndex(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 23)));
                }
                cursor.close();
            }
        } catch (Exception ex) {
            AppLogger.warn(TAG, ex.getMessage());
        }
        return filePath;
    }
}
