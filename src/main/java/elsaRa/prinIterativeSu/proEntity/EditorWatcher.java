/*
 * Mirrors edits in a text view to an InputHost as a stream of deletions and insertions.
 * beforeTextChanged stores the old text, and afterTextChanged diffs the new text against it. In
 * fullscreen input, mirroring is skipped; onEditorAction instead deletes the composing text
 * recorded by setComposingText and commits the field's whole text, ending in a newline.
 */
package elsaRa.prinIterativeSu.proEntity;

import app.config.StringDecryptor;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public class EditorWatcher implements TextWatcher, TextView.OnEditorActionListener {

    private static final String EMPTY = "";
    private String previousText = null;
    private final InputHost host;
    private String composingText;

    public EditorWatcher(final InputHost host) {
        this.host = host;
    }

    /**
     * Casts the system service it looks up on the host view's context to InputMethodManager and
     * reports whether the keyboard is in fullscreen mode.
     */
    private boolean isFullscreen() {
        Context ct = host.getView().getContext();
        InputMethodManager imm = (InputMethodManager) ct.getSystemService(StringDecryptor.decryptWithSeed((byte) -23, new byte[]{}, new byte[]{}));
        return imm.isFullscreenMode();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // In fullscreen mode edits are not mirrored here; onEditorAction sends the text whole
        // instead.
        if (isFullscreen()) return;
        // Walks the prefix shared by the old and new text. For example, "hello" to "help" shares
        // "hel", so it deletes two characters and commits "p".
        int posA = 0;
        int posB = 0;
        while (posA < previousText.length() &&
                posB < editable.length() &&
                previousText.charAt(posA) == editable.charAt(posB)) {
            ++posA;
            ++posB;
        }

        // Each old character past the shared prefix becomes one deleteLast. An edit in the middle
        // is therefore replayed as deleting back to the change and retyping the tail.
        while (posA < previousText.length()) {
            host.deleteLast();
            ++posA;
        }

        int adding = editable.length() - posB;
        if (adding > 0) {
            String added = editable.subSequence(posB, editable.length()).toString();
            host.commitText(added);
        }

        // The new text becomes the baseline for the next diff; beforeTextChanged also refreshes it
        // before each change.
        previousText = editable.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        previousText = s.toString();
    }

    public void setComposingText(String text) {
        composingText = text;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {

        // Acts only for the host's own view while in fullscreen. It removes the composing text one
        // character at a time, then commits the full field text.
        if (host.getView() == view && isFullscreen()) {

            if (composingText != null) {
                int length = composingText.length();
                while (length > 0) {
                    host.deleteLast();
                    --length;
                }
            }

            String text = view.getText().toString();
            if (text != null) {

                // An empty field becomes a single newline, and text without a trailing newline
                // gets one, so the committed text ends in "\n".
                if (text.compareTo(EMPTY) == 0) {
                    text = "\n";
                }

                char last = text.charAt(text.length() - 1);
                if ('\n' != last) {
                    text = text + '\n';
                }
            }
            host.commitText(text);
        }

        // DONE hands focus back to the host; returning false lets the view run its default action.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            host.requestFocus();
        }

        return false;
    }
}
