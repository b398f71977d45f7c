// Stand-in for the file-log library's plain rolling strategy (outside code, not available here).
package com.filelog.lib.strategy.file.rolling;

import java.io.File;

public interface BasicRollPolicy {

    // true when the current log file is full and should be rolled over
    boolean shouldRoll(File file);
}
