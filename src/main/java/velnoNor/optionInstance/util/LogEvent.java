/*
 * Holds one log call's time, level, tag and message while the event waits in AsyncWriter's queue.
 */
package velnoNor.optionInstance.util;

class LogEvent {
    long timeMillis;
    int level;
    String tag, message;

    LogEvent(long timeMillis, int level, String tag, String message) {
        this.timeMillis = timeMillis;
        this.level = level;
        this.tag = tag;
        this.message = message;
    }
}
