/*
 * When run, cancels every non-null Call in the owner's calls map; the entries themselves stay in
 * the map.
 */
package elsaRa.prinIterativeSu.proEntity;

import okhttp3.Call;

import java.util.Map;

class CancelAllTask implements Runnable {

    final CallRegistry owner;

    CancelAllTask(CallRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        for (Map.Entry<String, Call> entry : owner.calls.entrySet()) {
            Call call = entry.getValue();
            if (call != null)
                call.cancel();
        }
    }
}
