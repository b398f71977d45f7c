package velnoNor.optionInstance.associativeDataSt;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Test only: the engine's side of the billing callbacks, which records each call as "name:args". */
@Implements(BillingController.class)
public class EngineRecorder {
    static final List<String> calls = new ArrayList<>();

    static synchronized void add(String call) {
        calls.add(call);
    }

    static synchronized boolean has(String call) {
        return calls.contains(call);
    }

    static synchronized long count(String call) {
        return calls.stream().filter(call::equals).count();
    }

    @Implementation
    protected static void dispatchError(int code, String msg) { add("dispatchError:" + code); }

    @Implementation
    protected static void dispatchStatus(int code, String msg) { add("dispatchStatus:" + code); }

    @Implementation
    protected static void preprocessorIter(int code, String msg) { add("result:" + code); }

    @Implementation
    protected static void fleIterComponent(int code, String msg) { add("alert:" + code); }

    @Implementation
    protected static void deliverResult(int code, String msg) { add("refresh:" + code); }

    @Implementation
    protected static void modifierColl(String sku, String price, String title, String description) { add("details:" + sku); }

    @Implementation
    protected static void coBr(String json, String signature, String sku, String orderId, String payload) {
        add("purchased:" + sku + ":" + orderId);
    }

    @Implementation
    protected static void refreshItems() { add("restored"); }

    @Implementation
    protected static void postRecord(String sku, String orderId, String payload) { add("record:" + sku + ":" + orderId); }
}
