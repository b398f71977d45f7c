// Stand-in for the file-log library's cleanup strategy (outside code, not available here).
package com.filelog.lib.strategy.file.cleanup;

import java.io.File;

public interface FilePruner {

    // true when the log file should be deleted
    boolean shouldDelete(File file);
}
