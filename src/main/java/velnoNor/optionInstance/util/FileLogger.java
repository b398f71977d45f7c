/*
 * Writes each log event as one line in a file inside a directory, through a background
 * AsyncWriter. log stamps the time and queues the event. On the writer thread, writeEvent picks or
 * switches the file with the FileNamer, prunes with the CleanStrategy, rolls files with the
 * BackupStrategy2, formats the line and encrypts it with a key derived at construction.
 */
package velnoNor.optionInstance.util;

import app.config.StringDecryptor;

import com.elvishew.xlog.internal.printer.file.backup.BackupUtil;
import com.elvishew.xlog.printer.file.backup.BackupStrategy2;
import com.elvishew.xlog.printer.file.clean.CleanStrategy;

import java.io.File;

import velnoNor.logsupport.api.defaults.Diagnostics;
import velnoNor.logsupport.api.sink.LogSink;
import velnoNor.logsupport.api.sink.file.naming.FileNamer;
import velnoNor.logsupport.api.format.LogFormatter;

public class FileLogger implements LogSink {
    private static final String ENCODED_LABEL = StringDecryptor.decryptWithSeed((byte) 11, new byte[]{}, new byte[]{});
    private static final boolean ENABLED = true;
    private final FileNamer fileNamer;
    private final BackupStrategy2 rollPolicy;
    private final CleanStrategy pruner;
    final String logDir;
    private LogFormatter formatter;
    private LogFile logFile;
    private volatile AsyncWriter asyncWriter;
    private String key = "";

    FileLogger(FileLoggerBuilder builder) {
        logDir = builder.directory;
        fileNamer = builder.fileNamer;
        rollPolicy = builder.rollPolicy;
        pruner = builder.pruner;
        formatter = builder.formatter;
        // The builder's key is placed between two fixed strings and hashed with CryptoUtils.md5.
        // An unset builder key is concatenated as the text null.
        key = CryptoUtils.md5(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 11) + builder.key + StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 11));
        logFile = new LogFile(this);
        asyncWriter = new AsyncWriter(this);
        ensureDirectory();
    }

    private void pruneOldFiles() {
        File dir = new File(logDir);
        File[] files = dir.listFiles();
        // listFiles returns null when the directory is missing or unreadable, and pruning is then
        // skipped.
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (pruner.shouldClean(f)) {
                f.delete();
            }
        }
    }

    private void ensureDirectory() {
        File dir = new File(logDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    @Override
    public void log(int level, String tag, String msg) {
        // The time is taken on the caller's thread, so it records when log was called rather than
        // when the line is written.
        long timeMillis = System.currentTimeMillis();
        // Starts the writer on the first log, and again after the writer has stopped on
        // interruption.
        if (!asyncWriter.isRunning()) {
            asyncWriter.start();
        }
        asyncWriter.enqueue(new LogEvent(timeMillis, level, tag, msg));
    }

    final void writeEvent(long timeMillis, int level, String tag, String msg) {
        String currentFile = logFile.getFileName();
        boolean wasClosed = !logFile.isOpen();
        // A name is requested when no file is known or open, or when the namer reports that names
        // can change. Otherwise the current file is reused without asking the namer.
        if (currentFile == null || wasClosed || fileNamer.isChangeable()) {
            String newName = fileNamer.createName(level, System.currentTimeMillis());
            // A null or blank name cannot be opened, so the event is reported to Diagnostics and
            // dropped.
            if (newName == null || newName.trim().length() == 0) {
                String errMsg = StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 11, new byte[]{}) + msg;
                Diagnostics.get().error(errMsg);
                return;
            }
            // Closing and pruning before the open means the cleaner also sees the file that was
            // just closed. If the open fails, the event is dropped.
            if (!newName.equals(currentFile) || wasClosed) {
                logFile.close();
                pruneOldFiles();
                if (!logFile.open(newName)) {
                    return;
                }
                currentFile = newName;
            }
        }
        File fileToWriteTo = logFile.getFile();
        // Checked before every write. When the policy asks for a backup, the file is closed,
        // passed to BackupUtil, then reopened under the same name.
        if (rollPolicy.shouldBackup(fileToWriteTo)) {
            logFile.close();
            BackupUtil.backup(fileToWriteTo, rollPolicy);
            if (!logFile.open(currentFile)) {
                return;
            }
        }

        String line = formatter.format(timeMillis, level, tag, msg).toString();
        try {
            // If encryption throws, the plain formatted line is written instead, so the event is
            // still recorded.
            logFile.writeLine(AesCipher.encrypt(key, line));
        } catch (Exception e) {
            logFile.writeLine(line);
            
        }
    }
}
