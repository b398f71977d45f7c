/*
 * Adapts a LegacyLogFormatter, which takes no time, to LogFormatter by forwarding the level, tag
 * and message and ignoring the time argument.
 */
package velnoNor.optionInstance.util;

import velnoNor.logsupport.api.format.LogFormatter;
import velnoNor.logsupport.api.format.LegacyLogFormatter;

class LegacyFormatterAdapter implements LogFormatter {
    final FileLoggerBuilder outer;
    final LegacyLogFormatter formatter;

    LegacyFormatterAdapter(FileLoggerBuilder outer, LegacyLogFormatter formatter) {
        this.outer = outer;
        this.formatter = formatter;
    }

    @Override
    public CharSequence format(long time, int level, String tag, String message) {
        return formatter.format(level, tag, message);
    }

}
