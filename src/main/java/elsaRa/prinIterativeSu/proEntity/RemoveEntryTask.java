package elsaRa.prinIterativeSu.proEntity;

import okhttp3.Call;

import java.util.Map;

class RemoveEntryTask implements Runnable {
    final CallRegistry registry;
    final int callId;

    RemoveEntryTask(CallRegistry registry, int callId) {
        this.registry = registry;
        this.callId = callId;
    }

    @Override
    public void run() {
        for (Map.Entry<?, ?> pendingRequestEntry : registry.calls.entrySet()) {
            Call call = (Call) pendingRequestEntry.getValue();
            if (call != null && Integer.parseInt(pendingRequestEntry.getKey().toString()) == callId) {
                call.cancel();
                registry.calls.remove(pendingRequestEntry.getKey());
                registry.onCallRemoved();
                break;
            }
        }
    }
}
