/*
 * EventBus is a single process-wide bus, obtained through EventBusHolder. Its constructor creates
 * a main-looper Handler wired to DispatchCallback. postMessage queues a Message, and delivery
 * happens later on the main thread to each listener in the list. The listener list is created
 * lazily, and it rejects null and duplicate listeners.
 */
package velnoNor.lifetimeCoDed.staSig.formalPrSch;

import app.config.StringDecryptor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import velnoNor.optionInstance.util.AppLogger;

public class EventBus {

    private static final String TAG = "";

    private Handler handler;
    /**
     * Package-private so that DispatchCallback can read it directly; null until the first
     * addListener call.
     */
    List<MessageListener> listeners;

    public static EventBus getInstance() {
        return EventBusHolder.INSTANCE;
    }

    public boolean removeListener(MessageListener listener) {
        if (listener == null || listeners == null) {
            return false;
        }
        // Removal uses equals and returns false when the listener was never added.
        return listeners.remove(listener);
    }

    public boolean addListener(MessageListener listener) {
        if (listeners == null) {
            listeners =  new ArrayList<>();
        }
        if (listener == null) {
            AppLogger.debug(TAG, StringDecryptor.unmaskString(new byte[] {}, new byte[] {}, (byte)0xa0));
            return false;
        }

        // The duplicate check uses equals, so adding the same listener twice keeps a single entry
        // and returns false.
        if (listeners.contains(listener)) {
            return false;
        }

        return listeners.add(listener);
    }

    public void postMessage(int code, Object obj) {
        if (handler != null) {
            // obtainMessage takes a pooled Message already targeted at this handler, so
            // sendMessage delivers it to DispatchCallback.
            Message msg = handler.obtainMessage();
            msg.what = code;
            msg.obj = obj;
            handler.sendMessage(msg);
        } else {
            AppLogger.warn(TAG, StringDecryptor.unmaskString(new byte[] {}, new byte[] {}, (byte)0xa0));
        }
    }

    EventBus() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper(), new DispatchCallback(this));
        }
    }
}
