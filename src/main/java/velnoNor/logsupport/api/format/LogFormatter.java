package velnoNor.logsupport.api.format;

public interface LogFormatter {

    CharSequence format(long timeMillis, int level, String tag, String message);
}
