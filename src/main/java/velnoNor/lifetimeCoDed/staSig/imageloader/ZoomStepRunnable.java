/*
 * Animates a ZoomImageView's drawMatrix toward a target scale, one multiplicative step per run,
 * reposting itself every 16 ms. Each step scales about the fixed pivot, lets the view fitToBounds,
 * and pushes the matrix to the view. The last step corrects any overshoot and clears the zooming
 * flag that DoubleTapListener set.
 */
package velnoNor.lifetimeCoDed.staSig.imageloader;

import android.graphics.Matrix;

class ZoomStepRunnable implements Runnable {
    private float pivotX;
    private float pivotY;
    final ZoomImageView view;
    private float stepScale;
    private float targetScale;
    final static float ZOOM_IN_FACTOR = 1.07f;
    final static float ZOOM_OUT_FACTOR = 0.93f;

    public ZoomStepRunnable(ZoomImageView zoomImageView, float targetScale, float pivotX, float pivotY) {
        super();
        this.view = zoomImageView;
        this.targetScale = targetScale;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        // The direction is fixed here: 7% larger per step if below target, otherwise 7% smaller. A
        // target equal to the current scale counts as zooming out.
        if (zoomImageView.getCurrentScale() < this.targetScale) {
            this.stepScale = ZOOM_IN_FACTOR;
        }
        else {
            this.stepScale = ZOOM_OUT_FACTOR;
        }
    }

    // Scales one step per frame until the target is passed, then corrects to the exact target scale
    @Override
    public void run() {
        // drawMatrix is the view's own matrix, changed in place, so each step builds on the last.
        Matrix matrix = this.view.drawMatrix;
        matrix.postScale(this.stepScale, this.stepScale, this.pivotX, this.pivotY);
        this.view.fitToBounds();
        this.view.setImageMatrix(this.view.drawMatrix);
        float currentScale = this.view.getCurrentScale();
        // Repeats while the scale is still short of the target in the step's direction. For
        // example, from 1.0 toward 2.0 (ignoring changes made by fitToBounds): 1.07^10 ≈ 1.967
        // continues, while 1.07^11 ≈ 2.105 stops.
        if ((this.stepScale > 1.0f && currentScale < this.targetScale || (this.stepScale < 1.0f && this.targetScale < currentScale))) {
            this.view.postDelayed(this, 16);
        }
        else {
            // Target divided by current gives the factor that lands exactly on target, e.g. 2.0 /
            // 2.105 ≈ 0.950. zooming is cleared last, so a new double tap starts only once the
            // matrix is final.
            float correction = this.targetScale / currentScale;
            this.view.drawMatrix.postScale(correction, correction, this.pivotX, this.pivotY);
            this.view.fitToBounds();
            this.view.setImageMatrix(this.view.drawMatrix);
            this.view.zooming = false;
        }
    }
}
