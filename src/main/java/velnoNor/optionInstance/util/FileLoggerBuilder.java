package velnoNor.optionInstance.util;

import com.filelog.lib.strategy.file.cleanup.FilePruner;
import com.filelog.lib.strategy.file.rolling.BasicRollPolicy;
import com.filelog.lib.strategy.file.rolling.RollPolicy;
import com.filelog.lib.support.file.rolling.compat.FileRotator;
import com.filelog.lib.support.file.rolling.compat.RotatorAdapter;

import velnoNor.logsupport.api.defaults.LogDefaults;
import velnoNor.logsupport.api.sink.file.naming.FileNamer;
import velnoNor.logsupport.api.format.LogFormatter;
import velnoNor.logsupport.api.format.LegacyLogFormatter;

public class FileLoggerBuilder {

    String directory;
    FileNamer fileNamer;
    RollPolicy rollPolicy;
    FilePruner pruner;
    LogFormatter formatter;
    String key;

    public FileLoggerBuilder(String directory) {
        this.directory = directory;
    }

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

    public FileLoggerBuilder setPruner(final FilePruner pruner) {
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

    public FileLoggerBuilder setRollPolicy(final BasicRollPolicy policy) {

        // Wrap a policy that is not a RollPolicy in an adapter
        rollPolicy = policy instanceof RollPolicy ? (RollPolicy) policy : new RotatorAdapter(policy);
        FileRotator.verify(rollPolicy);

        return this;
    }

    @Deprecated
    public FileLoggerBuilder setLegacyFormatter(final LegacyLogFormatter legacyFormatter) {
        return setFormatter(new LegacyFormatterAdapter(this, legacyFormatter));
    }

    public FileLogger build() {
        fillDefaults();
        return new FileLogger(this);
    }
}
