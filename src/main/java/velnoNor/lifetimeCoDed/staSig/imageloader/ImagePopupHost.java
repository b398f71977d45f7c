/*
 * Builds and runs a full-screen loading overlay on an Activity. The overlay is either a layout
 * assembled from stored and remote settings (background, logo, title with an animated subtitle,
 * middle icon, progress bar and percentage text) or a centred image that plays frames read from an
 * asset folder. show() builds the views, attaches them to the root layout returned by creaBitmap,
 * fades them in, and then starts either the typing animator and the tick runnable or the asset
 * frames. updateProgress and animateProgress move the progress value and the bar; updateCountdown
 * jumps to 100 and ends in dismiss(), which calls release() to stop the animators and the handler
 * and empty the root container. Geometry for the five view slots comes from parseConfig, which
 * scales JSON design sizes to the screen, and images come through loadBitmap, which hands each
 * result to a callback; the static Resflag, shared by every instance, decides whether those images
 * are loaded at all.
 */
package velnoNor.lifetimeCoDed.staSig.imageloader;

import app.config.StringDecryptor;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONObject;

import velnoNor.lifetimeCoDed.device.coverDereference;
import velnoNor.lifetimeCoDed.device.creaBitmap;
import velnoNor.lifetimeCoDed.device.sliderNetworkEnc.ConfigValues;
import app.core.device.orientation.OrientationController;
import velnoNor.recordsetSi.instantiationFram.escaHandlerRegister;
import velnoNor.optionInstance.util.AppLogger;
import velnoNor.optionInstance.core.util.HexCodec;
import velnoNor.optionInstance.image.bitmap.BitmapDecoder;
import velnoNor.optionInstance.cache2.ImageLoader;
import velnoNor.optionInstance.config.RemoteConfig;

/**
 * Instances keep their container, handler, slot configs and asset frames across show() and
 * release(), and show() reuses whichever of these already exist.
 */
public class ImagePopupHost {

    private final static String LOG_TAG = StringDecryptor.decryptWithSeed((byte) -39,
        new byte[]{}, 
        new byte[]{});
    /**
     * Progress value saved just before updateCountdown forces 100; the final bar animation starts
     * from this fraction of the full width.
     */
    int lastProgress = 0;
    /**
     * Duration in milliseconds of the ObjectAnimator that animateProgress creates.
     */
    int progressDuration = 250;
    /**
     * Inclusive upper bound of the random step in updateProgress: nextInt(maxRandomStep + 1) gives
     * 0 to 5 with the default of 5.
     */
    private int maxRandomStep = 5;
    private AlphaAnimation fadeOutAnimation;
    private AlphaAnimation fadeInAnimation;
    private ValueAnimator typingAnimator;
    /**
     * Built once from assetDir on the first non-static show. release() only stops it and never
     * clears it, so later shows restart the same frames without reading the assets again.
     */
    private AnimationDrawable assetFrames;

    private String adType;
    /**
     * Compared with adType in show() to choose the assembled layout over the placeholder frame
     * animation.
     */
    private static String STATIC_TYPE = StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -39);
    /**
     * Replaced in show() by a stored setting, or by a decoded default when that setting is null.
     */
    private String titleText = StringDecryptor.decryptWithSeed((byte) -39,
        new byte[]{}, 
        new byte[]{});
    /**
     * Set at the very start of show() and cleared at the end of release(); read through
     * isRunning().
     */
    private boolean running;
    /**
     * Filled by initScreenSize before parseConfig divides by the design size, so show() must call
     * initScreenSize first.
     */
    private int screenWidth;
    private int screenHeight;
    private RelativeLayout containerLayout;
    /**
     * Multiplier applied to text sizes. It stays 1 until parseConfig succeeds, and after that it
     * is the width ratio of the slot parsed last.
     */
    private double scaleFactor = 1;
    private static final String[] SLOT_NAMES = new String[]{
    };
    /**
     * Index meaning as used in show(): 0 logo, 1 title texts, 2 middle icon, 3 progress bar, 4
     * countdown text. In use, widthDp is the width, paddingDp the height or default text size,
     * marginDp the left margin, heightDp the bottom margin and label a colour string. A null entry
     * makes show() skip that view. Entries are never cleared, so values from an earlier show()
     * stay in place.
     */
    ConfigValues[] slotConfigs = new ConfigValues[5];
    /**
     * Duration in milliseconds of one pass of the subtitle animator; 400 also replaces a
     * configured 0.
     */
    private int typingDuration = 400;

    /**
     * Forces progress to 100 and ends the overlay. When a progress animator exists and the value
     * actually changed, the bar animates from its old width to full width. Otherwise the bar and
     * text jump to full and dismiss() runs at once. Any exception is logged and also leads to
     * dismiss().
     */
    public void updateCountdown() {
        try {

            lastProgress = progress;
            progress = 100;

            // The animated path needs animateProgress to have created progressAnimator. If
            // progress was already 100, lastProgress equals progress and the immediate path is
            // taken.
            if (progressAnimator != null && lastProgress != progress) {
                if (handler != null) {
                    // Stop pending ticks first so tickRunnable cannot post further work while the
                    // final animation runs.
                    handler.removeCallbacks(tickRunnable);
                }
                AppLogger.debug(LOG_TAG,
                    StringDecryptor.decryptWithMiddleSeed(new byte[]{},
                    (byte) -39, 
                    new byte[]{}) + lastProgress
                        + StringDecryptor.decryptWithMiddleSeed(
                        new byte[]{},
                        (byte) -39, 
                        new byte[]{}) + progress);

                // Slot 3 holds the full bar width; without it the end value cannot be computed, so
                // the overlay is dismissed instead.
                ConfigValues configValues = slotConfigs[3];
                if (configValues == null) {
                    AppLogger.error(LOG_TAG,
                        StringDecryptor.decryptWithMiddleSeed(
                        new byte[]{},
                        (byte) -39, 
                        new byte[]{}));
                    dismiss();
                    return;
                }

                // Example: widthDp 300 and lastProgress 40 animate the width from 120 to 300. This
                // branch does not dismiss; the added ProgressAnimationListener receives each
                // frame.
                progressAnimator.setIntValues((int) (configValues.widthDp / 100.0 * lastProgress),
                    configValues.widthDp);
                progressAnimator.addUpdateListener(new ProgressAnimationListener(this));
                progressAnimator.start();
            } else {

                // Immediate finish: stop ticks, show the 100 text, widen the bar fully, then
                // dismiss.
                if (handler != null) {
                    handler.removeCallbacks(tickRunnable);
                }

                if (countdownView != null) {
                    countdownView.setText(progress+ StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -39));
                }

                if (slotConfigs[3] != null) {
                    // progressImage exists whenever slotConfigs[3] does, because show() creates it
                    // under that same condition.
                    progressImage.getLayoutParams().width = slotConfigs[3].widthDp;
                    progressImage.requestLayout();
                }

                AppLogger.debug(LOG_TAG,
                    StringDecryptor.decryptWithSeed((byte) -39,
                        new byte[]{}, 
                        new byte[]{}));

                dismiss();
            }
        } catch (Exception e) {
            AppLogger.warn(LOG_TAG, e.getMessage());
            dismiss();
        }
    }

    /**
     * Centred view of the non-static layout; assetFrames is set as its background. It is created
     * once and reused.
     */
    private ImageView placeholderImage;
    /**
     * Percentage shown in the countdown text and used for the bar width. show() reads it from a
     * setting, updateProgress raises it, and updateCountdown sets it to 100.
     */
    int progress = 0;
    private String assetDir;
    /**
     * Set true by show() and false by dismiss(); show() attaches the container to the root only
     * while it is true.
     */
    private boolean canShow = true;
    private RelativeLayout frameLayout;
    private Animation.AnimationListener fadeOutListener;
    private RelativeLayout rootContainer;
    /**
     * Created in show() on the calling thread's Looper. release() sets it to null, so postTick and
     * the removeCallbacks calls do nothing until the next show().
     */
    Handler handler;
    AnimationDrawable frameAnimation;
    ImageView animationImage;
    ImageView backgroundImage;
    ImageView progressImage;
    ImageView logoImage;
    TextView subtitleView;
    TextView countdownView;
    ObjectAnimator progressAnimator;
    Activity activity;
    JSONObject configJson;
    String secondaryText;
    /**
     * One shared instance, so the removeCallbacks calls in updateCountdown and release find the
     * same runnable that postTick posted.
     */
    Runnable tickRunnable = new ProgressPoller(this);

    /**
     * Only stores the arguments; no view or setting is touched until show().
     */
    public ImagePopupHost(Activity activity, String assetDir, String adType) {
        this.assetDir = assetDir;
        this.activity = activity;
        this.adType = adType;
    }

    /**
     * Posts a single run; nothing in this method repeats it.
     */
    private void postTick() {
        if (handler != null) {
            handler.post(tickRunnable);
        }
    }

    /**
     * Clears canShow and then releases. release() is public and can also be called without
     * touching canShow.
     */
    final void dismiss() {
        canShow = false;
        AppLogger.debug(LOG_TAG,
            StringDecryptor.decryptWithMiddleSeed(
            new byte[]{},
            (byte) -39, 
            new byte[]{}));
        release();
    }

    /**
     * Example: with a reported size of 1920x1080 and isLocked false, 1920 >= 1080 is true, which
     * differs from false, so the sides become 1080x1920. With a reported size of 1080x1920 and
     * isLocked false, both sides of the comparison are false and no swap happens.
     */
    private void initScreenSize() {
        screenWidth = OrientationController.getScreenWidth();
        screenHeight = OrientationController.getScreenHeight();

        // swap the two sides when the measured orientation does not match the expected one
        boolean needSwap = (screenWidth >= screenHeight) != OrientationController.isLocked();
        if (needSwap) {
            screenWidth = OrientationController.getScreenHeight();
            screenHeight = OrientationController.getScreenWidth();
        }
    }

    /**
     * The animation objects are created once, but duration, interpolator and fill are reapplied on
     * every call. fillAfter keeps the final alpha after the 20 ms run ends.
     */
    private void initAnimations() {
        if (fadeInAnimation == null) {
            fadeInAnimation = new AlphaAnimation(0, 1);
        }
        fadeInAnimation.setFillAfter(true);
        fadeInAnimation.setDuration(20);
        fadeInAnimation.setInterpolator(new LinearInterpolator());

        if (fadeOutAnimation == null) {
            fadeOutAnimation = new AlphaAnimation(1, 0);
        }
        fadeOutAnimation.setFillAfter(true);
        fadeOutAnimation.setDuration(20);
        fadeOutAnimation.setInterpolator(new LinearInterpolator());

        if (fadeOutListener == null) {
            fadeOutListener = new OverlayEndAnimationListener(this);
        }
        fadeOutAnimation.setAnimationListener(fadeOutListener);
    }

    /**
     * Static, so it is shared by all instances and survives release(). While it is false, show()
     * skips every loadBitmap call. This class only ever sets it to true.
     */
    private static boolean Resflag = false;

    /**
     * Wraps progressImage so the ObjectAnimator in animateProgress can drive its width through a
     * named property.
     */
    private ViewSizer progressTarget;

    public RelativeLayout getContainerLayout() {
        return containerLayout;
    }

    public boolean isRunning() {
        return running;
    }

    public RelativeLayout getRootContainer() {
        return rootContainer;
    }

    /**
     * Example: with a scaleFactor of 1.44 from a 750-wide design on a 1080-wide screen, 20 becomes
     * 28.8 pixels.
     */
    private float scaleValue(int v) {
        return (float) (scaleFactor * v);
    }

    /**
     * Builds and starts the overlay. Steps in order: decide Resflag, mark running, register with
     * escaHandlerRegister, size the screen, reset canShow, and prepare the fades. Then build
     * either the assembled layout or the placeholder, attach it to the root layout, fade it in,
     * and start the typing and tick work or the asset frames.
     */
    public void show() {
        // The remote value defaults to an empty string, so a missing remote key is skipped by the
        // isEmpty check below.
        String serverResNum = RemoteConfig.getString(
            StringDecryptor.decryptWithMiddleSeed(
            new byte[]{},
            (byte) -39, 
            new byte[]{}), "");

        String Res = coverDereference.getSetting(
            StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -39));

        if (!TextUtils.isEmpty(serverResNum)) {
            if (!StringDecryptor.decryptWithSeed((byte) -39,
                new byte[]{}, 
                new byte[]{}).equalsIgnoreCase(serverResNum)) {
                Resflag = true;
            }
        }

        // equalsIgnoreCase returns false for a null Res, so a missing local setting also sets
        // Resflag.
        if (!StringDecryptor.decryptWithSeed((byte) -39,
            new byte[]{}, 
            new byte[]{}).equalsIgnoreCase(Res)) {
            Resflag = true;
        }
        //  show flag
        running = true;
        escaHandlerRegister.formalPrSch(
            StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -39),
            StringDecryptor.decryptWithMiddleSeed(
            new byte[]{},
            (byte) -39, 
            new byte[]{}));

        // Screen size must be known before the parseConfig calls below. canShow is reset so an
        // instance that was dismissed can show again.
        initScreenSize();
        canShow = true;
        initAnimations();

        if (activity != null && !activity.isFinishing()) {
            if (containerLayout == null) {
                containerLayout = new RelativeLayout(activity);
            }

            // Clears children from a previous show() so the reused container does not hold
            // duplicates.
            containerLayout.removeAllViews();

            if (handler == null) {
                handler = new Handler();
            }

            // The whole assembled layout sits in one try block. An exception in one slot, for
            // example a bad number or colour string, abandons the slots after it, but the
            // container is still attached below.
            if (STATIC_TYPE.equals(adType)) {
                try
                {

                    RelativeLayout.LayoutParams relativeParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    containerLayout.setLayoutParams(relativeParam);
                    containerLayout.setBackgroundColor(Color.WHITE);

                    relativeParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    backgroundImage = new ImageView(activity);
                    backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    // When a background URL is set, the image loads only if Resflag is true;
                    // otherwise the view shows through to the white container.
                    String backgroundUrl = coverDereference.getSetting(StringDecryptor.decryptWithTrailingSeed(
                        new byte[]{},
                        new byte[]{},
                        (byte) -39), activity);

                    if (!TextUtils.isEmpty(backgroundUrl)) {

                        AppLogger.debug(LOG_TAG,
                            StringDecryptor.decryptWithSeed((byte) -39,
                            new byte[]{}, 
                            new byte[]{}) + backgroundUrl);
                        if (Resflag) {
                            loadBitmap(backgroundUrl, screenWidth, screenHeight, new ImageSetCallback(this));
                        }

                    } else {
                        String bgColor = coverDereference.getSetting(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -39), activity);
                        if (bgColor == null) {
                            bgColor = StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -39);
                        }
                        // Color.parseColor throws on an unparsable string, which is caught by the
                        // outer try and ends the layout building.
                        backgroundImage.setBackgroundColor(Color.parseColor(bgColor));
                    }

                    containerLayout.addView(backgroundImage, relativeParam);

                    String logoUrl = coverDereference.getSetting(StringDecryptor.decryptWithSeed((byte) -39,
                        new byte[]{}, 
                        new byte[]{}), activity);

                    // The logo config is parsed only when a logo URL is set, but slot 0 may still
                    // hold values from an earlier show().
                    if (!TextUtils.isEmpty(logoUrl)) {
                        String logoViewConfig = coverDereference.getSetting(
                            StringDecryptor.decryptWithSeed((byte) -39,
                            new byte[]{}, 
                            new byte[]{}), activity);
                        parseConfig(logoViewConfig, 0);
                    }

                    if (slotConfigs[0] != null) {
                        logoImage = new ImageView(activity);
                        relativeParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        relativeParam.width = slotConfigs[0].widthDp;
                        relativeParam.height = slotConfigs[0].paddingDp;
                        relativeParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        // Bottom-aligned: the left margin is marginDp and the bottom margin is
                        // heightDp, both already scaled by parseConfig.
                        relativeParam.setMargins(slotConfigs[0].marginDp, 0, 0, slotConfigs[0].heightDp);

                        if (Resflag) {
                            loadBitmap(logoUrl, relativeParam.width, relativeParam.height, new LogoImageCallback(this));
                        }

                        containerLayout.addView(logoImage, relativeParam);
                    }

                    titleText = coverDereference.getSetting(StringDecryptor.decryptWithSeed((byte) -39,
                        new byte[]{}, 
                        new byte[]{}), activity);
                    secondaryText = coverDereference.getSetting(StringDecryptor.decryptWithSeed((byte) -39,
                        new byte[]{}, 
                        new byte[]{}), activity);
                    String titleViewConfig = coverDereference.getSetting(StringDecryptor.decryptWithMiddleSeed(
                        new byte[]{},
                        (byte) -39, 
                        new byte[]{}), activity);
                    String textDelay = coverDereference.getSetting(StringDecryptor.decryptWithMiddleSeed(
                        new byte[]{},
                        (byte) -39, 
                        new byte[]{}), activity);
                    String titleSize = coverDereference.getSetting(StringDecryptor.decryptWithSeed((byte) -39,
                        new byte[]{}, 
                        new byte[]{}), activity);

                    // Integer.parseInt throws on a non-numeric value, which is caught by the outer
                    // try and skips the remaining slots.
                    if (!HexCodec.isBlank(textDelay)) {
                        typingDuration = Integer.parseInt(textDelay);
                    }

                    if (typingDuration == 0) {
                        typingDuration = 400;
                    }
                    int titleSizeInt = -1;
                    if (titleViewConfig != null) {
                        parseConfig(titleViewConfig, 1);
                    }

                    if (this.titleText == null) {
                        this.titleText = StringDecryptor.decryptWithSeed((byte) -39,
                            new byte[]{}, 
                            new byte[]{});
                    }

                    int color = Color.WHITE;
                    if (slotConfigs[1] != null) {
                        if (HexCodec.isBlank(titleSize)) {
                            // Without a size setting, the text is half the slot height. Example:
                            // paddingDp 60 gives 30, which scaleValue turns into 43.2 pixels at a
                            // factor of 1.44.
                            titleSizeInt = slotConfigs[1].paddingDp / 2;
                        } else {
                            titleSizeInt = Integer.parseInt(titleSize);
                        }

                        TextView titleView = new TextView(activity);
                        // The generated id is needed by the subtitle's RIGHT_OF and ALIGN_BASELINE
                        // rules below.
                        titleView.setId(View.generateViewId());

                        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        titleView.getPaint().setFakeBoldText(true);
                        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleValue(titleSizeInt));
                        titleView.setText(this.titleText);
                        color = Color.WHITE;

                        relativeParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        relativeParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        relativeParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        relativeParam.setMargins(0, 0, 0, slotConfigs[1].heightDp);

                        subtitleView = new TextView(activity);
                        subtitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        subtitleView.getPaint().setFakeBoldText(true);
                        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleValue(titleSizeInt));
                        subtitleView.setText(secondaryText);

                        color = Color.WHITE;

                        // An unparsable colour only logs a warning and keeps white for both texts.
                        if (!HexCodec.isBlank(slotConfigs[1].label)) {
                            try {
                                color = Color.parseColor(slotConfigs[1].label);
                            } catch (Exception e) {
                                AppLogger.warn(LOG_TAG, e.getMessage());
                            }
                        }

                        subtitleView.setTextColor(color);
                        titleView.setTextColor(color);

                        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        relativeLayoutParams.addRule(RelativeLayout.RIGHT_OF, titleView.getId());
                        relativeLayoutParams.addRule(RelativeLayout.ALIGN_BASELINE, titleView.getId());

                        // Values run from 0 to length + 1 and repeat without end. Example: a
                        // 7-character subtitle gives 0 to 8 every 400 ms. The animator is made
                        // only once and is made again only after release() sets it to null.
                        if (typingAnimator == null) {
                            if(!TextUtils.isEmpty(secondaryText)) {
                                typingAnimator = ValueAnimator.ofInt(0, secondaryText.length() + 1).setDuration(typingDuration);
                                typingAnimator.setRepeatCount(ValueAnimator.INFINITE);
                                typingAnimator.addUpdateListener(new CounterTextListener(this));
                            }
                        }

                        containerLayout.addView(titleView, relativeParam);
                        containerLayout.addView(subtitleView, relativeLayoutParams);
                    }

                    RelativeLayout.LayoutParams param = null;
                    String middleIconUrl = coverDereference.getSetting(StringDecryptor.decryptWithSeed((byte) -39,
                        new byte[]{}, 
                        new byte[]{}), activity);
                    String middleIconViewConfig = coverDereference.getSetting(StringDecryptor.decryptWithTrailingSeed(new byte[]{},
                        new byte[]{}, 
                        (byte) -39), activity);
                    String progressText = coverDereference.getSetting(StringDecryptor.decryptWithTrailingSeed(new byte[]{},
                        new byte[]{}, 
                        (byte) -39), activity);

                    if (!HexCodec.isBlank(middleIconViewConfig)) {
                        parseConfig(middleIconViewConfig, 2);
                    }

                    // A blank progress setting falls back to a decoded default. If parsing fails,
                    // progress keeps its earlier value.
                    if (HexCodec.isBlank(progressText)) {
                        progressText = StringDecryptor.decryptWithMiddleSeed(
                            new byte[]{},
                            (byte) -39, 
                            new byte[]{});
                    }

                    try {
                        this.progress = Integer.parseInt(progressText);
                    } catch (Exception e) {
                        AppLogger.warn(LOG_TAG, e.getMessage());
                    }

                    String progressUrl = coverDereference.getSetting(StringDecryptor.decryptWithTrailingSeed(new byte[]{},
                        new byte[]{}, 
                        (byte) -39), activity);

                    // Slot 3 is parsed only when the progress URL setting is non-null; an empty
                    // string still passes this check.
                    if (progressUrl != null) {
                        String progressConfig = coverDereference.getSetting(
                            StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -39), activity);
                        parseConfig(progressConfig, 3);
                    }

                    if (slotConfigs[2] != null) {
                        ImageView imageView = new ImageView(activity);
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                        param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        param.width = slotConfigs[2].widthDp;
                        param.height = slotConfigs[2].paddingDp;
                        param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        param.setMargins(slotConfigs[2].marginDp, 0, 0, slotConfigs[2].heightDp);

                        if (Resflag) {
                            loadBitmap(middleIconUrl, param.width, param.height, new ImageViewCallback(this, imageView));
                        }

                        containerLayout.addView(imageView, param);
                    }

                    if (slotConfigs[3] != null) {
                        progressImage = new ImageView(activity);
                        progressImage.setScaleType(ImageView.ScaleType.FIT_XY);

                        relativeParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        // The bar starts at the current percentage of its full width. Example:
                        // widthDp 300 and progress 30 give 90.
                        relativeParam.width = (int) (slotConfigs[3].widthDp / 100.0 * this.progress);
                        relativeParam.height = slotConfigs[3].paddingDp;
                        relativeParam.setMargins(slotConfigs[3].marginDp, 0, 0, slotConfigs[3].heightDp);
                        relativeParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                        if (Resflag) {
                            loadBitmap(progressUrl, relativeParam.width, relativeParam.height, new BitmapDrawableCallback(this));
                        }

                        containerLayout.addView(progressImage, relativeParam);
                    }

                    String countdownViewConfig = coverDereference.getSetting(StringDecryptor.decryptWithSeed((byte) -39,
                        new byte[]{}, 
                        new byte[]{}), activity);
                    String textSize = coverDereference.getSetting(StringDecryptor.decryptWithMiddleSeed(
                        new byte[]{},
                        (byte) -39, 
                        new byte[]{}), activity);

                    if (countdownViewConfig != null) {
                        parseConfig(countdownViewConfig, 4);
                    }

                    if (slotConfigs[4] != null) {
                        relativeParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        relativeParam.width = slotConfigs[4].widthDp;
                        relativeParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        relativeParam.setMargins(slotConfigs[4].marginDp, 0, 0, slotConfigs[4].heightDp);

                        countdownView = new TextView(activity);
                        countdownView.setText(this.progress+
                            StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -39));

                        // The default text size is the slot's paddingDp; a text-size setting
                        // replaces it and is then scaled.
                        int txtSize = slotConfigs[4].paddingDp;

                        if (!HexCodec.isBlank(textSize)) {
                            txtSize = Integer.parseInt(textSize);
                        }

                        countdownView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleValue(txtSize));
                        countdownView.setGravity(Gravity.CENTER);
                        color = Color.WHITE;
                        if (!HexCodec.isBlank(slotConfigs[4].label)) {
                            try {
                                color = Color.parseColor(slotConfigs[4].label);
                            } catch (Exception e) {
                                AppLogger.warn(LOG_TAG, e.getMessage());
                            }
                        }
                        countdownView.setTextColor(color);

                        containerLayout.addView(countdownView, relativeParam);
                    }
                } catch (Exception e) {
                    AppLogger.warn(LOG_TAG, e.getMessage());
                }
            } else {
                // Non-static layout: a single centred placeholder, created once and reused.
                if (placeholderImage == null) {
                    AppLogger.warn(LOG_TAG,
                        StringDecryptor.decryptWithMiddleSeed(
                        new byte[]{},
                        (byte) -39, 
                        new byte[]{}));
                    placeholderImage = new ImageView(activity);
                }

                // The side is 80 or 160 density-independent pixels, depending on adType, rounded
                // to pixels. Example: at density 2.75, 80 gives 220.5, which becomes 220, and 160
                // gives 440.5, which becomes 440.
                int size = (int) ((activity.getResources().getDisplayMetrics().density * (StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -39).equals(adType) ? 80f : 160f)) + 0.5f);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                placeholderImage.setLayoutParams(layoutParams);

                containerLayout.addView(placeholderImage);
            }

            // If the root layout is null, nothing is attached, yet the fade and animations below
            // still start.
            rootContainer = creaBitmap.getRootLayout();

            if (rootContainer != null) {
                if (canShow) {
                    AppLogger.debug(LOG_TAG,
                        StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -39));
                    rootContainer.addView(containerLayout);

                    // The frame overlay is used only when the local setting matches and Resflag is
                    // still false. Setting Resflag here makes later shows load images instead.
                    if (StringDecryptor.decryptWithSeed((byte) -39,
                            new byte[]{}, 
                            new byte[]{}).equalsIgnoreCase(Res) && !Resflag) {
                        Resflag = true;
                        // The container stays attached but hidden while the black full-screen
                        // frameLayout plays on top.
                        containerLayout.setVisibility(View.INVISIBLE);
                        if (rootContainer != null) {
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            RelativeLayout.LayoutParams relativeParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            animationImage = new ImageView(activity);
                            frameAnimation = new AnimationDrawable();

                            String duration = coverDereference.getSetting(StringDecryptor.decryptWithSeed(
                                (byte) -39,
                                new byte[]{},
                                new byte[]{}));

                            int durInt = 0;

                            // A missing or non-numeric duration leaves every frame at 0 ms.
                            if (duration != null && !"".equals(duration)) {
                                try {
                                    durInt = Integer.parseInt(duration);
                                } catch (Exception e) {
                                    AppLogger.warn(LOG_TAG, e.getMessage());
                                }
                            }

                            List<Integer> frameIds = new ArrayList<Integer>();
                            String frameNames = coverDereference.getSetting(StringDecryptor.decryptWithSeed((byte) -39,
                                new byte[]{}, 
                                new byte[]{}));
                            AppLogger.debug(LOG_TAG,
                                StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -39, new byte[]{}) + frameNames);

                            // The names are split by a decoded pattern (split takes a regex), and
                            // each is looked up in the app's own package. Unknown names return 0
                            // and are dropped.
                            if (frameNames != null && !"".equals(frameNames)) {
                                String[] frameNameArray = frameNames.split(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -39));
                                for (String item : frameNameArray) {
                                    int resID = activity.getResources().getIdentifier(item,
                                        StringDecryptor.decryptWithMiddleSeed(
                                        new byte[]{},
                                        (byte) -39, 
                                        new byte[]{}), activity.getPackageName());
                                    if (resID != 0) {
                                        frameIds.add(resID);
                                    }
                                }
                            }

                            int p = 0;
                            while (p < frameIds.size()) {
                                Drawable frame = activity.getResources().getDrawable(frameIds.get(p),null);
                                // The view has not been laid out yet, so these bounds are 0 by 0.
                                // FrameAnimationLayoutListener is registered after the frames are
                                // added.
                                frame.setBounds(0,0,animationImage.getWidth(),animationImage.getHeight());
                                frameAnimation.addFrame(frame, durInt);
                                p++;
                            }

                            AppLogger.debug(LOG_TAG,
                                StringDecryptor.decryptWithSeed((byte) -39,
                                new byte[]{}, 
                                new byte[]{}) + frameIds.size());
                            animationImage.setImageDrawable(frameAnimation);
                            animationImage.getViewTreeObserver().addOnGlobalLayoutListener(new FrameAnimationLayoutListener(this));
                            frameLayout = new RelativeLayout(activity);
                            frameLayout.setBackgroundColor(Color.BLACK);
                            animationImage.setScaleType(ImageView.ScaleType.FIT_XY);
                            frameLayout.addView(animationImage, layoutParams);
                            rootContainer.addView(frameLayout, relativeParam);
                        }
                    }
                } else {
                    // With canShow false nothing is attached, and Resflag is still switched on.
                    Resflag = true;
                    AppLogger.debug(LOG_TAG,
                        StringDecryptor.decryptWithSeed((byte) -39,
                        new byte[]{}, 
                        new byte[]{}));
                }
            }

            // The fade-in runs even when the container was not attached.
            containerLayout.startAnimation(fadeInAnimation);

            // Only this adType starts the subtitle animator and posts the first tick. Failures are
            // logged at debug level and do not stop the overlay.
            if (StringDecryptor.decryptWithTrailingSeed(
                new byte[]{},
                new byte[]{},
                (byte) -39).equals(adType)) {
                try {

                    if (typingAnimator != null) {
                        typingAnimator.start();
                    }

                    postTick();
                } catch (Exception e) {
                    AppLogger.debug(LOG_TAG,
                        StringDecryptor.decryptWithTrailingSeed(
                        new byte[]{},
                        new byte[]{},
                        (byte) -39) + e.getMessage());
                }
            } else {
                try
                {

                    // Each asset file becomes a 30 ms frame, in the order AssetManager.list
                    // returns them, and the sequence loops. Example: 20 files give a 600 ms cycle.
                    if(assetFrames == null)
                    {
                        assetFrames = new AnimationDrawable();
                        String[] assetFileNames = activity.getAssets().list(assetDir);
                        for (int i = 0; i < assetFileNames.length; i++) {
                            // The stream is closed right after decoding. A failing file throws
                            // into the catch and leaves the frames added so far.
                            InputStream frameStream = activity.getAssets().open(assetDir + File.separator + assetFileNames[i]);
                            Bitmap bm = BitmapFactory.decodeStream(frameStream);
                            frameStream.close();
                            BitmapDrawable drawable = new BitmapDrawable(bm);
                            assetFrames.addFrame(drawable, 30);
                        }
                        assetFrames.setOneShot(false);

	                    placeholderImage.setBackgroundDrawable(assetFrames);
                    }

                    AppLogger.debug(LOG_TAG, 
                        StringDecryptor.decryptWithMiddleSeed(
                        new byte[]{},
                        (byte) -39, 
                        new byte[]{}));

                    assetFrames.start();
                } catch (Exception e) {
                    AppLogger.debug(LOG_TAG,
                        StringDecryptor.decryptWithTrailingSeed(
                        new byte[]{},
                        new byte[]{},
                        (byte) -39) + e.getMessage());
                }
            }
        }
    }

    /**
     * Every step checks for null, so repeated calls only repeat the clearing. The typing and
     * progress animators are set to null so they are rebuilt later, while assetFrames and
     * frameAnimation are only stopped. removeAllViews empties the whole root layout, including
     * views this class did not add.
     */
    public void release() {
        if (containerLayout != null) {
            containerLayout.clearAnimation();
        }


        if (placeholderImage != null) {
            placeholderImage.clearAnimation();
        }

        if (typingAnimator != null) {
            typingAnimator.cancel();
            typingAnimator = null;
        }

        if (assetFrames != null) {
            assetFrames.stop();
        }

        if (frameAnimation != null) {
            frameAnimation.stop();
        }

        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }

        if (handler != null) {
            handler.removeCallbacks(tickRunnable);
            handler = null;
        }

        if (rootContainer != null) {
            rootContainer.removeAllViews();
        }

        running = false;
    }

    /**
     * Creates the width animator on first use, but only once progressImage exists; before that the
     * call does nothing. Each call resets the range and restarts it. Example: calling with 90 and
     * 150 animates the bar width over 250 ms. Exceptions are logged only.
     */
    void animateProgress(int from, int to) {
        try {
            if (progressAnimator == null) {
                if (progressImage != null) {
                    progressTarget = new ViewSizer();
                    progressTarget.setView(progressImage);
                    progressAnimator = new ObjectAnimator();
                    progressAnimator.setTarget(progressTarget);
                    progressAnimator.setPropertyName(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -39));
                    progressAnimator.setDuration(progressDuration);
                    progressAnimator.addUpdateListener(new WidthAnimatorListener(this));
                }
            }

            if (progressAnimator != null) {
                progressAnimator.setIntValues(from, to);
                progressAnimator.start();
            }
        } catch (Exception e) {
            AppLogger.warn(LOG_TAG, e.getMessage());
        }
    }

    /**
     * Looks for the bitmap in three places in turn: the disk cache of ImageLoader, bytes from
     * creaBitmap.readBytes, then an asset file. The callback runs on the calling thread before
     * this method returns.
     */
    private void loadBitmap(String url, int widthHint, int heightHint, BitmapCallback callback) {
        Bitmap bitmap = ImageLoader.getInstance(activity).loadBitmapFromDisk(url);
        if (bitmap == null) {
            byte[] data = creaBitmap.readBytes(url);
            if (data != null) {
                bitmap = BitmapDecoder.decodeSampledByteArray(data, 0, data.length, 0, 0);
                if (bitmap != null) {
                    // Freshly decoded bytes are put in the memory cache under the same url before
                    // the callback runs.
                    ImageLoader.getInstance(activity).putMemoryBitmap(url, bitmap);
                    callback.onBitmapLoaded(bitmap);
                    AppLogger.debug(LOG_TAG,
                        StringDecryptor.decryptWithSeed((byte) -39,
                        new byte[]{}, 
                        new byte[]{}) + bitmap.toString());
                } else {
                    AssetManager assetManager = activity.getAssets();
                    try {
                        // The asset path is the url with the first match of a decoded pattern
                        // removed; replaceFirst treats that pattern as a regex.
                        InputStream in = assetManager.open(url.replaceFirst(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -39), ""));
                        if (in == null) {
                            AppLogger.debug(LOG_TAG,
                                url + StringDecryptor.decryptWithTrailingSeed(
                                new byte[]{},
                                new byte[]{},
                                (byte) -39));
                        } else {
                            bitmap = BitmapFactory.decodeStream(in);
                            in.close();
                            if (bitmap == null) {
                                AppLogger.debug(LOG_TAG,
                                    StringDecryptor.decryptWithMiddleSeed(
                                    new byte[]{},
                                    (byte) -39, 
                                    new byte[]{}) + url);
                            }

                            // The callback is still called when decoding fails, so it can receive
                            // null.
                            callback.onBitmapLoaded(bitmap);
                        }
                    } catch (IOException e) {
                        AppLogger.warn(LOG_TAG, e.getMessage());
                    }
                }

            } else {
                // When readBytes returns null, the method only logs and the callback is never
                // called, so that view keeps no image.
                AppLogger.debug(LOG_TAG,
                    StringDecryptor.decryptWithMiddleSeed(
                    new byte[]{},
                    (byte) -39, 
                    new byte[]{}));
            }
        } else {
            // Disk cache hit: delivered at once with no decode.
            callback.onBitmapLoaded(bitmap);
        }
    }

    /**
     * Parses one slot's JSON and scales it from the design screen to this screen. Horizontal
     * values use the width ratio and vertical values use the height ratio, and the result is
     * stored in slotConfigs[index]. An empty config returns and leaves any previous entry
     * untouched.
     */
    private void parseConfig(String config, int index) {
        if (TextUtils.isEmpty(config)) {
            return;
        }
        int sh = screenHeight;
        int sw = screenWidth;
        AppLogger.debug(LOG_TAG,
            StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -39)+ sh
                + StringDecryptor.decryptWithSeed((byte) -39,
                new byte[]{}, 
                new byte[]{}) + sw);

        try {
            configJson = new JSONObject(config);
            String appScreen = coverDereference.getSetting(
                StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -39), activity);

            // The design screen size comes from a second setting. If either JSON is invalid, the
            // exception is caught and the slot is left as it was.
            JSONObject jsonObject = new JSONObject(appScreen);
            double designWidth = jsonObject.getDouble(StringDecryptor.decryptWithTrailingSeed(
                new byte[]{},
                new byte[]{},
                (byte) -39));
            double designHeight = jsonObject.getDouble(StringDecryptor.decryptWithSeed((byte) -39,
                new byte[]{}, 
                new byte[]{}));
            // Example: a 750 by 1334 design on a 1080 by 1920 screen gives a widthScale of 1.44
            // and a heightScale of about 1.439, so a design width of 200 becomes 288.
            double widthScale = sw / designWidth;
            double heightScale = sh / designHeight;

            // Overwritten on every call, so text sizes use the ratio from whichever slot was
            // parsed last.
            scaleFactor = widthScale;

            AppLogger.debug(LOG_TAG,
                index + StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -39, new byte[]{}) + configJson
                    + StringDecryptor.decryptWithSeed((byte) -39,
                    new byte[]{}, 
                    new byte[]{}) + scaleFactor);
            // The new entry is stored before its keys are read. A missing key throws after this
            // point and leaves the entry holding only the fields read before it, and show() still
            // builds that view.
            slotConfigs[index] = new ConfigValues();
            slotConfigs[index].widthDp = (int) (configJson.getDouble(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -39)) * widthScale);
            slotConfigs[index].paddingDp = (int) (configJson.getDouble(StringDecryptor.decryptWithSeed((byte) -39,
                new byte[]{}, 
                new byte[]{})) * heightScale);
            slotConfigs[index].marginDp = (int) (configJson.getDouble(StringDecryptor.decryptWithTrailingSeed(
                new byte[]{},
                new byte[]{},
                (byte) -39)) * widthScale);
            slotConfigs[index].heightDp = (int) (configJson.getDouble(StringDecryptor.decryptWithTrailingSeed(
                new byte[]{},
                new byte[]{},
                (byte) -39)) * heightScale);
            slotConfigs[index].label = configJson.optString(StringDecryptor.decryptWithSeed((byte) -39,
                new byte[]{}, 
                new byte[]{}));
            AppLogger.debug(LOG_TAG,
                String.format(Locale.CHINA,
                    StringDecryptor.decryptWithSeed((byte) -39,
                    new byte[]{}, 
                    new byte[]{}),
                    slotConfigs[index].widthDp,
                    slotConfigs[index].paddingDp,
                    slotConfigs[index].marginDp,
                    slotConfigs[index].heightDp));
        } catch (Exception e) {
            AppLogger.warn(StringDecryptor.decryptWithSeed((byte) -39,
                new byte[]{}, 
                new byte[]{}) + index + e.getMessage());
        }
    }

    /**
     * A higher reported value is taken as given. Otherwise a random step of 0 to 5 is added and
     * the result is capped at 99, so this path alone never reaches 100. Example: progress 97 plus
     * a step of 4 gives 101, which becomes 99.
     */
    final void updateProgress(int progress) {
        if (progress > this.progress) {
            this.progress = progress;
        } else {
            Random random = new Random();
            int value = random.nextInt(maxRandomStep + 1);
            this.progress += value;
            if (this.progress >= 100) {
                this.progress = 99;
            }
        }
    }

    /**
     * Cuts by UTF-8 bytes rather than by characters: encodes the text, takes up to capacity bytes
     * from position, decodes them, then removes every match of a decoded regex. Example: "hé" is 3
     * bytes, and position 0 with capacity 2 keeps "h" plus half of "é", which decodes to "h"
     * followed by U+FFFD. A position beyond the byte length makes the count negative and the
     * String constructor throws.
     */
    static String truncateUtf8(String text, int position, int capacity) {
        Charset charset = StandardCharsets.UTF_8;

        byte[] byteArray = text.getBytes(charset);

        String content = new String(byteArray, position, Math.min(capacity, byteArray.length - position), charset);
        return content.replaceAll(StringDecryptor.decryptWithMiddleSeed(
            new byte[]{},
            (byte) -39, 
            new byte[]{}), "");
    }

}
