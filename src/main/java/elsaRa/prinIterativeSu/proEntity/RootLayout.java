package elsaRa.prinIterativeSu.proEntity;

import android.content.Context;
import android.widget.FrameLayout;

/** The engine activity's root layout; holds the GL view, the edit boxes and the video views. */
class RootLayout extends FrameLayout {

    boolean keyboardShown;

    RootLayout(Context context) {
        super(context);
    }

    void setKeyboardShown(boolean shown) {
        keyboardShown = shown;
    }
}
