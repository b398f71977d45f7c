package velnoNor.optionInstance.util;

import android.content.Context;
import android.util.Log;

import java.io.File;

import velnoNor.logsupport.api.sink.LogSink;

/**
 * The app's log: static calls over android.util.Log; once {@link #startFileLog(Context)} has run, the lines
 * also go to the encrypted file log in {@link #getBasePath(Context)}.
 */
public final class AppLogger {

    private static final String DEFAULT_TAG = "AppLogger";

    private static volatile LogSink fileLog;

    private AppLogger() {
    }

    // the folder of the file log; it exists once a file log has been started on this install
    public static String getBasePath(Context context) {
        return new File(context.getFilesDir(), "log").getPath();
    }

    public static synchronized void startFileLog(Context context) {
        if (fileLog == null) {
            fileLog = new FileLoggerBuilder(getBasePath(context)).build();
        }
    }

    private static void toFile(int level, String tag, String msg) {
        LogSink sink = fileLog;
        if (sink != null) {
            sink.log(level, tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
        toFile(Log.DEBUG, tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        debug(DEFAULT_TAG, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
        toFile(Log.INFO, tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        info(DEFAULT_TAG, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
        toFile(Log.WARN, tag, String.valueOf(msg));
    }

    public static void warn(String msg) {
        warn(DEFAULT_TAG, msg);
    }

    public static void warn(String tag, String msg, Throwable t) {
        Log.w(tag, String.valueOf(msg), t);
        toFile(Log.WARN, tag, msg + '\n' + Log.getStackTraceString(t));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
        toFile(Log.ERROR, tag, String.valueOf(msg));
    }
}
