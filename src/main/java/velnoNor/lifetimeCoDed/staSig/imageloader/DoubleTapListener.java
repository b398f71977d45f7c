/*
 * Runs an animated zoom when a ZoomImageView is double-tapped, centred on the tap point. Below the
 * view's middle scale it zooms in to midScale; otherwise it zooms back out to the view's minScale.
 */
package velnoNor.lifetimeCoDed.staSig.imageloader;

import android.view.GestureDetector;
import android.view.MotionEvent;

class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    final ZoomImageView view;

    DoubleTapListener(ZoomImageView zoomImageView) {
        this.view = zoomImageView;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        // Taps are ignored while a zoom is running, so a second ZoomStepRunnable is not started on
        // the same matrix; ZoomStepRunnable clears the flag when it reaches its target.
        if (this.view.zooming) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        if (this.view.getCurrentScale() < ZoomImageView.midScale) {
            // The first step is posted 16 ms later, about one frame. zooming is set right after,
            // so later taps are ignored until the zoom finishes.
            this.view.postDelayed(new ZoomStepRunnable(this.view, ZoomImageView.midScale, x, y), 16);
            this.view.zooming = true;
        }
        else {
            this.view.postDelayed(new ZoomStepRunnable(this.view, this.view.minScale, x, y), 16);
            this.view.zooming = true;
        }

        return true;
    }
}
