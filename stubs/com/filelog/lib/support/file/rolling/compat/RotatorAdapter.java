// Stand-in for the file-log library's adapter from a plain rolling strategy (outside code, not available here).
// It keeps one rolled file, named after the log file with ".bak".
package com.filelog.lib.support.file.rolling.compat;

import com.filelog.lib.strategy.file.rolling.BasicRollPolicy;
import com.filelog.lib.strategy.file.rolling.RollPolicy;

import java.io.File;

public class RotatorAdapter implements RollPolicy {

    private final BasicRollPolicy policy;

    public RotatorAdapter(BasicRollPolicy policy) {
        this.policy = policy;
    }

    @Override
    public boolean shouldRoll(File file) {
        return policy.shouldRoll(file);
    }

    @Override
    public int getMaxBackupIndex() {
        return 1;
    }

    @Override
    public String getBackupFileName(String fileName, int backupIndex) {
        return fileName + ".bak";
    }
}
