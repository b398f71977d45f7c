/*
 * Shows a full-screen popup over an activity that does not take touches and plays a loading
 * animation built from app assets. animationType picks the mode: one image spun inside a
 * fixed-size framed box, or every file in an asset folder played as looping frames. Views, the
 * PopupWindow and the frame animation are created on the first show() and reused by later calls.
 * dismiss() stops the view animations and closes the window, but only while the activity is not
 * finishing. The showing flag records the last requested state, whether or not any view work
 * happened.
 */
package velnoNor.lifetimeCoDed.staSig.imageloader;

import app.config.StringDecryptor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.InputStream;

import velnoNor.optionInstance.util.AppLogger;

public class LoadingPopup {
    private RelativeLayout rootLayout;
    /**
     * In rotating mode this is the path of one image file. In frame mode it is a folder, and each
     * file in it becomes a frame.
     */
    private String assetPath;
    private Activity activity;
    private AlphaAnimation fadeOutAnimation;
    private AlphaAnimation fadeInAnimation;
    private AnimationDrawable frameAnimation;
    PopupWindow popupWindow;
    /**
     * Compared against a fixed string to choose rotating mode. Any other value, including null,
     * selects frame mode, because the constant is the receiver of equals.
     */
    private String animationType;
    private RelativeLayout innerLayout;
    private Animation.AnimationListener listener;
    private ImageView imageView;
    /**
     * show() and dismiss() set this before any checks, so it reflects the request even when the
     * activity is finishing and nothing is drawn.
     */
    boolean showing = true;

    public LoadingPopup(Activity activity, String assetPath, String animationType) {
        this.assetPath = assetPath;
        this.activity = activity;
        this.animationType = animationType;
    }

    /**
     * Creates the two fades once and re-applies their settings on every call. Each is 20 ms and
     * linear, and fillAfter keeps the final alpha after it ends. The fade-out reports its end to
     * PopupFadeOutListener, which calls dismiss().
     */
    private void initAnimations() {
        if (fadeInAnimation == null) {
            fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        }
        fadeInAnimation.setFillAfter(true);
        fadeInAnimation.setDuration(20);
        fadeInAnimation.setInterpolator(new LinearInterpolator());
        if (fadeOutAnimation == null) {
            fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        }
        fadeOutAnimation.setFillAfter(true);
        fadeOutAnimation.setDuration(20);
        fadeOutAnimation.setInterpolator(new LinearInterpolator());
        if (listener == null) {
            listener = new PopupFadeOutListener(this);
        }
        fadeOutAnimation.setAnimationListener(listener);
    }

    /**
     * Beyond clearing showing, this does nothing when the window was never created, is already
     * hidden, or the activity is finishing. Exceptions from closing the window are logged, not
     * thrown.
     */
    public void dismiss() {
        this.showing = false;
        AppLogger.warn(StringDecryptor.decryptWithLeadingSeed((byte) -120, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithLeadingSeed((byte) -120, new byte[]{}, new byte[]{}));
        if (this.popupWindow != null && this.popupWindow.isShowing()) {
            AppLogger.warn(StringDecryptor.decryptWithLeadingSeed((byte) -120, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithLeadingSeed((byte) -120, new byte[]{}, new byte[]{}));
            if (this.activity != null && !this.activity.isFinishing()) {
                AppLogger.warn(StringDecryptor.decryptWithLeadingSeed((byte) -120, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithLeadingSeed((byte) -120, new byte[]{}, new byte[]{}));
                try {
                    // Animations are cleared before the window closes, so the endless rotation and
                    // the fade stop along with it.
                    clearAnimations();
                    this.popupWindow.dismiss();
                } catch (Exception e) {
                    AppLogger.warn(StringDecryptor.decryptWithLeadingSeed((byte) -120, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -120) + e.getMessage());
                }
            }
        }
    }

    public void show() {
        this.showing = true;
        initAnimations();
        // All view work needs a live activity. While it is finishing, show() only sets showing and
        // prepares the fades.
        if (this.activity != null && !this.activity.isFinishing()) {
            if (this.rootLayout == null) {
                this.rootLayout = new RelativeLayout(this.activity);
            }

            RelativeLayout.LayoutParams fullParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            this.rootLayout.setLayoutParams(fullParams);
            // The image view is kept across calls. Its layout params are rebuilt on each show()
            // because the size depends on the mode.
            if (this.imageView == null) {
                AppLogger.warn(StringDecryptor.decryptWithLeadingSeed((byte) -120, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -120));
                this.imageView = new ImageView(this.activity);
            }

            float density = this.activity.getResources().getDisplayMetrics().density;
            // Converts dp to pixels, rounding by adding 0.5 before the int cast. Rotating mode
            // uses 80 dp and frame mode 160 dp; at density 2.0 that gives 160 px or 320 px.
            int size = ((int)(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -120).equals(this.animationType) ? 80f * density + 0.5f : 160f * density + 0.5f));
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(size, size);
            imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            this.imageView.setLayoutParams(imageParams);
            if (StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -120).equals(this.animationType)) {
                // The framed box is built only on the first show() in rotating mode. It is a 180
                // dp square with an asset image as background, holding the centred image view.
                if (this.innerLayout == null) {
                    try {
                        this.innerLayout = new RelativeLayout(this.activity);
                        // 180 dp becomes 360 px at density 2.0, which leaves a margin around the
                        // 80 dp (160 px) spinning image.
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(((int)(180f * density + 0.5f)), ((int)(180f * density + 0.5f)));
                        this.innerLayout.setLayoutParams(layoutParams);
                        InputStream backgroundStream = this.activity.getAssets().open(StringDecryptor.decryptWithLeadingSeed((byte) -120, new byte[]{}, new byte[]{}));
                        if (backgroundStream == null) {
                            AppLogger.warn(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -120, new byte[]{}), StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -120));
                        } else {
                            Bitmap backgroundBitmap = BitmapFactory.decodeStream(backgroundStream);
                            backgroundStream.close();
                            BitmapDrawable backgroundDrawable = new BitmapDrawable(backgroundBitmap);
                            this.innerLayout.setBackground(backgroundDrawable);
                            // The rule is added to the same params object already set on
                            // innerLayout, so it still applies when the view is attached on the
                            // next line.
                            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                            this.rootLayout.addView(this.innerLayout);
                            this.innerLayout.addView(this.imageView);
                        }
                    } catch (Exception e) {
                        AppLogger.warn(StringDecryptor.decryptWithLeadingSeed((byte) -120, new byte[]{}, new byte[]{}), e.getMessage());
                    }
                }
            } else if (this.innerLayout == null) {
                this.innerLayout = new RelativeLayout(this.activity);
                this.innerLayout.setLayoutParams(fullParams);
                this.rootLayout.addView(this.innerLayout);
                this.innerLayout.addView(this.imageView);
            }
            // One PopupWindow wraps rootLayout and is kept for later calls. Showing it is handed
            // to PopupShowRunnable, posted to the content view's queue. If the content view is not
            // found, the popup is not shown.
            if (this.popupWindow == null) {
                this.popupWindow = new PopupWindow(this.rootLayout, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            }
            View view = this.activity.getWindow().findViewById(android.R.id.content);
            if (view != null) {
                view.post(new PopupShowRunnable(this, view));
            }
            // These settings run in the current call, before the posted runnable. With focus and
            // touch off, touches reach the activity beneath while the loader is visible.
            this.popupWindow.setFocusable(false);
            this.popupWindow.setOutsideTouchable(false);
            this.popupWindow.setTouchable(false);
            // The fade-in runs on the inner layout, so in rotating mode the framed box fades in
            // together with the image.
            this.innerLayout.startAnimation(this.fadeInAnimation);
            if (StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -120).equals(this.animationType)) {
                // Single image spun endlessly around its centre
                try {
                    InputStream inputStream = this.activity.getAssets().open(this.assetPath);
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                    this.imageView.setImageBitmap(bitmap);
                    // Pivots at 0.5 relative to the view itself make it turn about its own centre.
                    // Each full turn takes 900 ms at an even, linear rate and repeats without end.
                    RotateAnimation animation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    animation.setDuration(900);
                    animation.setFillAfter(true);
                    animation.setRepeatCount(Animation.INFINITE);
                    animation.setRepeatMode(-1);
                    animation.setInterpolator(new LinearInterpolator());
                    this.imageView.startAnimation(animation);
                } catch (Exception e) {
                    AppLogger.warn(StringDecryptor.decryptWithLeadingSeed((byte) -120, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithLeadingSeed((byte) -120, new byte[]{}, new byte[]{}) + e.getMessage());
                }
            } else {
                // Every file in the asset folder becomes one frame of a looping animation
                try {
                    // Frames are decoded only on the first show(); later calls restart the same
                    // AnimationDrawable. Each file, in the order list() returns them, becomes a 30
                    // ms frame, so a folder of 20 files gives a 600 ms loop.
                    if (this.frameAnimation == null) {
                        this.frameAnimation = new AnimationDrawable();
                        String[] list = this.activity.getAssets().list(this.assetPath);
                        for (int i = 0; i < list.length; i++) {
                            InputStream frameStream = this.activity.getAssets().open(this.assetPath + File.separator + list[i]);
                            Bitmap frameBitmap = BitmapFactory.decodeStream(frameStream);
                            frameStream.close();
                            BitmapDrawable drawable = new BitmapDrawable(frameBitmap);
                            this.frameAnimation.addFrame(drawable, 30);
                        }
                        this.frameAnimation.setOneShot(false);
                        // The animation is set as the view's background, not its image source.
                        // setOneShot(false) makes it loop.
                        this.imageView.setBackgroundDrawable(this.frameAnimation);
                    }

                    AppLogger.warn(StringDecryptor.decryptWithLeadingSeed((byte) -120, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithLeadingSeed((byte) -120, new byte[]{}, new byte[]{}));
                    this.frameAnimation.start();
                } catch (Exception e) {
                    AppLogger.warn(StringDecryptor.decryptWithLeadingSeed((byte) -120, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithLeadingSeed((byte) -120, new byte[]{}, new byte[]{}) + e.getMessage());
                }
            }
        }
    }

    /**
     * Clears the view animations on both layers. frameAnimation is a drawable animation, not a
     * view animation, so this does not stop it.
     */
    public void clearAnimations() {
        if (this.innerLayout != null) {
            this.innerLayout.clearAnimation();
        }

        if (this.imageView != null) {
            this.imageView.clearAnimation();
        }
    }

    /**
     * True while the PopupWindow exists and reports itself as shown. It is false before the first
     * show() creates the window.
     */
    public boolean isPopupShowing() {
        return this.popupWindow != null && this.popupWindow.isShowing();
    }
}
