// Stand-in for the file-log library's rolling strategy with backups (outside code, not available here).
package com.filelog.lib.strategy.file.rolling;

public interface RollPolicy extends BasicRollPolicy {

    // how many rolled files are kept (0: none)
    int getMaxBackupIndex();

    // name of the rolled file with the given index (1 = newest)
    String getBackupFileName(String fileName, int backupIndex);
}
