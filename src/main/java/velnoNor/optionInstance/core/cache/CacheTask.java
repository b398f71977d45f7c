package velnoNor.optionInstance.core.cache;

import android.os.AsyncTask;

// the background task of the image loader: work off the main thread, result on it
public abstract class CacheTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
