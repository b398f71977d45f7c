package velnoNor.logsupport.api.sink;

// where log lines go; levels as in android.util.Log
public interface LogSink {

    void log(int level, String tag, String msg);
}
