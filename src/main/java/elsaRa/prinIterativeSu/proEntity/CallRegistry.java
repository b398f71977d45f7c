package elsaRa.prinIterativeSu.proEntity;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import velnoNor.optionInstance.util.AppLogger;

/** The running downloads by id, and which URLs can be resumed (the server gave a length). */
class CallRegistry {

    static final Map<String, Boolean> resumable = new ConcurrentHashMap<>();

    final Map<String, Call> calls = new ConcurrentHashMap<>();

    final OkHttpClient client = new OkHttpClient();

    private final Handler handler = new Handler(Looper.getMainLooper());

    static String logTag() {
        return CallRegistry.class.getSimpleName();
    }

    void onCallRemoved() {
        AppLogger.debug(logTag(), "calls left: " + calls.size());
    }

    void cancel(int id) {
        handler.post(new RemoveEntryTask(this, id));
    }

    void cancelAll() {
        handler.post(new CancelAllTask(this));
    }
}
