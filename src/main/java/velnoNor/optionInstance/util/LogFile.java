package velnoNor.optionInstance.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import velnoNor.logsupport.api.defaults.Diagnostics;

// the file a FileLogger is writing to, in its folder; lines are appended. Its failures go to Diagnostics, not to
// AppLogger, which would queue them for this same file again
class LogFile {
    private final FileLogger owner;
    private String fileName;
    private File file;
    private BufferedWriter writer;

    LogFile(FileLogger owner) {
        this.owner = owner;
    }

    String getFileName() {
        return fileName;
    }

    File getFile() {
        return file;
    }

    boolean isOpen() {
        return writer != null;
    }

    boolean open(String name) {
        fileName = name;
        file = new File(owner.logDir, name);
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            writer = new BufferedWriter(new FileWriter(file, true));
            return true;
        } catch (IOException e) {
            Diagnostics.get().error("open " + file + ": " + e.getMessage());
            fileName = null;
            file = null;
            writer = null;
            return false;
        }
    }

    void writeLine(String line) {
        if (writer == null) {
            return;
        }
        try {
            writer.write(line);
            writer.newLine();
            writer.flush();
        } catch (IOException e) {
            Diagnostics.get().error("write: " + e.getMessage());
        }
    }

    void close() {
        if (writer != null) {
            FileUtils.closeQuietly(writer);
            writer = null;
        }
    }
}
