package velnoNor.logsupport.api.defaults;

import com.elvishew.xlog.printer.file.backup.BackupStrategy2;
import com.elvishew.xlog.printer.file.clean.CleanStrategy;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import velnoNor.logsupport.api.format.LogFormatter;
import velnoNor.logsupport.api.sink.file.naming.FileNamer;

// what a file log uses where its builder sets nothing: one file a day, rolled at 1 MB keeping 3, pruned after 7 days
public final class LogDefaults {

    static final long MAX_FILE_SIZE = 1024 * 1024;
    static final int MAX_BACKUPS = 3;
    static final long MAX_AGE_MILLIS = 7L * 24 * 60 * 60 * 1000;

    private LogDefaults() {
    }

    public static FileNamer createFileNamer() {
        return new FileNamer() {
            @Override
            public boolean isChangeable() {
                return true;
            }

            @Override
            public String createName(int level, long timeMillis) {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(timeMillis));
            }
        };
    }

    public static BackupStrategy2 createRollPolicy() {
        return new BackupStrategy2() {
            @Override
            public boolean shouldBackup(File file) {
                return file.length() >= MAX_FILE_SIZE;
            }

            @Override
            public int getMaxBackupIndex() {
                return MAX_BACKUPS;
            }

            @Override
            public String getBackupFileName(String fileName, int backupIndex) {
                return fileName + ".bak." + backupIndex;
            }
        };
    }

    public static CleanStrategy createPruner() {
        return file -> System.currentTimeMillis() - file.lastModified() > MAX_AGE_MILLIS;
    }

    public static LogFormatter createFormatter() {
        return (timeMillis, level, tag, message) ->
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(timeMillis))
                        + " " + "VDIWEA".charAt(Math.max(0, Math.min(5, level - 2))) + "/" + tag + ": " + message;
    }
}
