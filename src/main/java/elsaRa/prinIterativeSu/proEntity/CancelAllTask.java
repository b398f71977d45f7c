package elsaRa.prinIterativeSu.proEntity;

import elsaRa.prinIterativeSu.client.Call2;

import java.util.Map;

class CancelAllTask implements Runnable {

    final CallRegistry owner;

    CancelAllTask(CallRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        for (Map.Entry<String, Call2> entry : owner.calls.entrySet()) {
            Call2 call = entry.getValue();
            if (call != null)
                call.cancel();
        }
    }
}
