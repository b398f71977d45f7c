package elsaRa.prinIterativeSu.proEntity;

import elsaRa.prinIterativeSu.client.Call2;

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
            Call2 call = (Call2) pendingRequestEntry.getValue();
            if (call != null && Integer.parseInt(pendingRequestEntry.getKey().toString()) == callId) {
                call.cancel();
                registry.calls.remove(Integer.valueOf(callId));
                registry.onCallRemoved();
                break;
            }
        }
    }
}
