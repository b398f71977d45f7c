package elsaRa.prinIterativeSu.proEntity;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class WeakHeaderHandler extends Handler {
    WeakReference<poHeader> headerRef;

    WeakHeaderHandler(poHeader adHeader) {
        this.headerRef = new WeakReference<>(adHeader);
    }

    @Override
    public void handleMessage(Message message) {
        if (this.headerRef.get() == null) {
            return;
        }
        switch (message.what) {
            case 0:
                this.headerRef.get().createView(message.arg1);
                break;
            case 1:
                this.headerRef.get().removeView(message.arg1);
                break;
            case 2:
                this.headerRef.get().setViewText(message.arg1, message.arg2, (String) message.obj);
                break;
            case 3:
                Rect rect = (Rect) message.obj;
                this.headerRef.get().setViewRect(message.arg1, rect.left, rect.top, rect.right, rect.bottom);
                break;
            case 4:
                this.headerRef.get().startView(message.arg1);
                break;
            case 5:
                this.headerRef.get().pauseView(message.arg1);
                break;
            case 6:
                this.headerRef.get().unloadView(message.arg1);
                break;
            case 7:
                this.headerRef.get().resumeView(message.arg1);
                break;
            case 8:
                this.headerRef.get().seekView(message.arg1, message.arg2);
                break;
            case 9:
                if (message.arg2 == 1) {
                    this.headerRef.get().setViewVisible(message.arg1, true);
                    break;
                } else {
                    this.headerRef.get().setViewVisible(message.arg1, false);
                    break;
                }
            case 10:
                this.headerRef.get().muteView(message.arg1);
                break;
            case 11:
                if (message.arg2 == 1) {
                    this.headerRef.get().setViewEnabled(message.arg1, true);
                    break;
                } else {
                    this.headerRef.get().setViewEnabled(message.arg1, false);
                    break;
                }
            case 12:
                Rect rect2 = (Rect) message.obj;
                if (message.arg2 == 1) {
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
        super.handleMessage(message);
    }
}
