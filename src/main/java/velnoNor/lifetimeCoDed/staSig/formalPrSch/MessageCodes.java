/*
 * Integer codes carried in msg.what through postMessage to onMessage. The values are 1 to 7, 10
 * and 11. Only the number reaches listeners, so each code must stay distinct.
 */
package velnoNor.lifetimeCoDed.staSig.formalPrSch;

public class MessageCodes {

    public static final int MSG_PAUSE = 3;

    public static final int MSG_CLOSE = 10;
    public static final int MSG_UPDATE = 2;

    public static final int MSG_RETRY = 6;
    public static final int MSG_RESUME = 4;
    public static final int MSG_ERROR = 7;
    public static final int MSG_INIT = 1;
    public static final int MSG_STOP = 5;
    public static final int MSG_TIMEOUT = 11;

}
