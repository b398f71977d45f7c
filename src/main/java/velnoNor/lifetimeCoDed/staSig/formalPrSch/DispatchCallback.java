/*
 * Handler callback that passes each message's what and obj to every listener registered on the
 * EventBus, in registration order, on the handler's main-looper thread.
 */
package velnoNor.lifetimeCoDed.staSig.formalPrSch;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

class DispatchCallback implements Handler.Callback {
    final EventBus bus;

    DispatchCallback(EventBus bus) {
        this.bus = bus;
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // The list stays null until the first addListener call.
        if (bus.listeners == null || bus.listeners.isEmpty()) {
            return false;
        }

        for (MessageListener listener : bus.listeners) {
            listener.onMessage(msg.what, msg.obj);
        }

        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
