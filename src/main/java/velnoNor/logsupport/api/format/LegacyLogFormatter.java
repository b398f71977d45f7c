package velnoNor.logsupport.api.format;

// the older form of LogFormatter, without the time
public interface LegacyLogFormatter {

    CharSequence format(int level, String tag, String message);
}
