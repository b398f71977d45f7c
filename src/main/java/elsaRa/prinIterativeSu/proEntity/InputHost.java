package elsaRa.prinIterativeSu.proEntity;

import android.widget.TextView;

/** Where {@link EditorWatcher} sends the text typed in the GL view's hidden edit text. */
interface InputHost {
    TextView getView();

    void deleteLast();

    void commitText(String text);

    boolean requestFocus();
}
