/*
 * Casts any object to the raw OutcomeReceiver type; null passes through, and other objects throw
 * ClassCastException.
 */
package app.async;

import android.os.OutcomeReceiver;

public final class OutcomeReceiverCompat {

    public static OutcomeReceiver toOutcomeReceiver(Object receiver) {
        return (OutcomeReceiver) receiver;
    }
}
