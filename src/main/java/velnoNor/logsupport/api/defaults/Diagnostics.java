package velnoNor.logsupport.api.defaults;

import android.util.Log;

// the log library's own trouble reports; straight to android.util.Log, as AppLogger may feed the file log
public final class Diagnostics {

    private static final Diagnostics INSTANCE = new Diagnostics();

    private Diagnostics() {
    }

    public static Diagnostics get() {
        return INSTANCE;
    }

    public void error(String msg) {
        Log.e("logsupport", String.valueOf(msg));
    }
}
