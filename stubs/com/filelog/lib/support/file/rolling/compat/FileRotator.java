// Stand-in for the file-log library's rolling helper (outside code, not available here).
// rotate() moves the log file to backup 1, shifting older backups up and dropping the one past the policy's maximum.
package com.filelog.lib.support.file.rolling.compat;

import com.filelog.lib.strategy.file.rolling.RollPolicy;

import java.io.File;

public final class FileRotator {

    private FileRotator() {
    }

    public static void rotate(File file, RollPolicy policy) {
        File dir = file.getParentFile();
        String name = file.getName();
        int max = policy.getMaxBackupIndex();
        if (max <= 0) {
            file.delete();
            return;
        }
        new File(dir, policy.getBackupFileName(name, max)).delete();
        for (int i = max - 1; i >= 1; i--) {
            File older = new File(dir, policy.getBackupFileName(name, i));
            if (older.exists()) {
                older.renameTo(new File(dir, policy.getBackupFileName(name, i + 1)));
            }
        }
        file.renameTo(new File(dir, policy.getBackupFileName(name, 1)));
    }

    public static void verify(RollPolicy policy) {
        if (policy.getMaxBackupIndex() < 0) {
            throw new IllegalArgumentException("max backup index must not be negative");
        }
        String first = policy.getBackupFileName("log", 1);
        if (first == null || first.trim().length() == 0 || first.equals("log")) {
            throw new IllegalArgumentException("backup file name must differ from the log file name");
        }
    }
}
