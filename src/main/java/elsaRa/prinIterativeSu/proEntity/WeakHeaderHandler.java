/*
 * Turns queued messages into calls on a poHeader held through a weak reference, so pending
 * messages do not keep the header alive and are dropped once it is gone. The what code picks the
 * method. arg1 names the target view in every case except 1000, arg2 carries a second number or a
 * flag where 1 means true, and obj holds a Rect or a source string.
 */
package elsaRa.prinIterativeSu.proEntity;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class WeakHeaderHandler extends Handler {
    WeakReference<poHeader> headerRef;

    WeakHeaderHandler(poHeader header) {
        this.headerRef = new WeakReference<>(header);
    }

    @Override
    public void handleMessage(Message message) {
        if (this.headerRef.get() == null) {
            return;
        }
        switch (message.what) {
            case poHeader.MSG_CREATE_VIEW:
                this.headerRef.get().createView(message.arg1);
                break;
            case poHeader.MSG_REMOVE_VIEW:
                this.headerRef.get().removeView(message.arg1);
                break;
            case poHeader.MSG_SET_SOURCE:
                // obj must be a String here, and a Rect for the rect and view-mode codes, or the
                // cast throws ClassCastException.
                this.headerRef.get().setViewSource(message.arg1, message.arg2, (String) message.obj);
                break;
            case poHeader.MSG_SET_RECT:
                Rect rect = (Rect) message.obj;
                // The Rect's four edges are passed in left, top, right, bottom order.
                this.headerRef.get().setViewRect(message.arg1, rect.left, rect.top, rect.right, rect.bottom);
                break;
            case poHeader.MSG_START_VIEW:
                this.headerRef.get().startView(message.arg1);
                break;
            case poHeader.MSG_PAUSE_VIEW:
                this.headerRef.get().pauseView(message.arg1);
                break;
            case poHeader.MSG_UNLOAD_VIEW:
                this.headerRef.get().unloadView(message.arg1);
                break;
            case poHeader.MSG_RESUME_VIEW:
                this.headerRef.get().resumeView(message.arg1);
                break;
            case poHeader.MSG_SEEK_VIEW:
                this.headerRef.get().seekView(message.arg1, message.arg2);
                break;
            case poHeader.MSG_SET_VISIBLE:
                // Only arg2 equal to 1 means true; 0, 2 or any other value means false.
                if (message.arg2 == 1) {
                    this.headerRef.get().setViewVisible(message.arg1, true);
                    break;
                } else {
                    this.headerRef.get().setViewVisible(message.arg1, false);
                    break;
                }
            case poHeader.MSG_MUTE_VIEW:
                this.headerRef.get().muteView(message.arg1);
                break;
            case poHeader.MSG_SET_ENABLED:
                if (message.arg2 == 1) {
                    this.headerRef.get().setViewEnabled(message.arg1, true);
                    break;
                } else {
                    this.headerRef.get().setViewEnabled(message.arg1, false);
                    break;
                }
            case poHeader.MSG_UPDATE_VIEW_MODE:
                Rect rect2 = (Rect) message.obj;
                if (message.arg2 == 1) {
                    // Only the Rect's right and bottom reach updateViewMode; its left and top are
                    // ignored.
                    this.headerRef.get().updateViewMode(message.arg1, true, rect2.right, rect2.bottom);
                    break;
                } else {
                    this.headerRef.get().updateViewMode(message.arg1, false, rect2.right, rect2.bottom);
                    break;
                }
            case 1000:
                this.headerRef.get().destroyAllViews();
                break;
        }
        // Codes not listed fall through with no action; the base handleMessage is empty, so this
        // call adds nothing.
        super.handleMessage(message);
    }
}
