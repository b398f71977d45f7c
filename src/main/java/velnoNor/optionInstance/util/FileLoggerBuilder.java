/*
 * Collects the directory, naming, roll, cleanup, formatting and key settings for a FileLogger,
 * which reads these package-private fields directly. Setters return the builder for chaining.
 * build fills any unset collaborator from LogDefaults and then constructs the logger.
 */
package velnoNor.optionInstance.util;

import com.elvishew.xlog.internal.printer.file.backup.BackupStrategyWrapper;
import com.elvishew.xlog.internal.printer.file.backup.BackupUtil;
import com.elvishew.xlog.printer.file.backup.BackupStrategy;
import com.elvishew.xlog.printer.file.backup.BackupStrategy2;
import com.elvishew.xlog.printer.file.clean.CleanStrategy;

import velnoNor.logsupport.api.defaults.LogDefaults;
import velnoNor.logsupport.api.sink.file.naming.FileNamer;
import velnoNor.logsupport.api.format.LogFormatter;
import velnoNor.logsupport.api.format.LegacyLogFormatter;

public class FileLoggerBuilder {

    String directory;
    FileNamer fileNamer;
    BackupStrategy2 rollPolicy;
    CleanStrategy pruner;
    LogFormatter formatter;
    /**
     * fillDefaults does not fill this, so if it is never set it reaches FileLogger as null.
     */
    String key;

    public FileLoggerBuilder(String directory) {
        this.directory = directory;
    }

    /**
     * Only null fields are replaced, so values from the setters win. The directory and key are
     * left as given.
     */
    private void fillDefaults() {
        if (fileNamer == null) {
            fileNamer = LogDefaults.createFileNamer();
        }

        if (rollPolicy == null) {
            rollPolicy = LogDefaults.createRollPolicy();
        }

        if (pruner == null) {
            pruner = LogDefaults.createPruner();
        }

        if (formatter == null) {
            formatter = LogDefaults.createFormatter();
        }
    }

    public FileLoggerBuilder setPruner(final CleanStrategy pruner) {
        this.pruner = pruner;
        return this;
    }

    public FileLoggerBuilder setFileNamer(final FileNamer fileNamer) {
        this.fileNamer = fileNamer;
        return this;
    }

    public FileLoggerBuilder setFormatter(LogFormatter format) {
        this.formatter = format;
        return this;
    }

    public FileLoggerBuilder setKey(String key) {
        this.key = key;
        return this;
    }

    /**
     * The policy is checked as soon as it is set, before any logging happens.
     */
    public FileLoggerBuilder setRollPolicy(final BackupStrategy policy) {

        // Wrap a policy that is not a BackupStrategy2 in a BackupStrategyWrapper
        rollPolicy = policy instanceof BackupStrategy2 ? (BackupStrategy2) policy : new BackupStrategyWrapper(policy);
        BackupUtil.verifyBackupStrategy(rollPolicy);

        return this;
    }

    @Deprecated
    public FileLoggerBuilder setLegacyFormatter(final LegacyLogFormatter legacyFormatter) {
        return setFormatter(new LegacyFormatterAdapter(this, legacyFormatter));
    }

    public FileLogger build() {
        // Calling build again creates a separate FileLogger that shares the same collaborator
        // instances.
        fillDefaults();
        return new FileLogger(this);
    }
}
