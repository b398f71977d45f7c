package elsaRa.prinIterativeSu.proEntity;

import android.content.Context;
import android.widget.FrameLayout;

/** The engine activity's root layout; holds the GL view, the edit boxes and the video views. */
class AppContext extends FrameLayout {

    boolean keyboardShown;

    AppContext(Context context) {
        super(context);
    }

    void setKeyboardShown(boolean shown) {
        keyboardShown = shown;
    }
}
