package velnoNor.logsupport.api.sink.file.naming;

public interface FileNamer {

    // true when the name may change between lines (e.g. by date), so it is asked again for each line
    boolean isChangeable();

    String createName(int level, long timeMillis);
}
