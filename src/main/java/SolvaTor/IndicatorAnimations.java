/*
 * Holds two static animator hooks whose bodies are empty, so neither the offset nor the progress
 * value ever reaches the animator.
 */
package SolvaTor;

import com.yandex.div.internal.widget.indicator.animations.IndicatorAnimator;

/**
 * No-op indicator animation hooks.
 */
public final class IndicatorAnimations {

    public static void setIndicatorOffset(IndicatorAnimator animator, float value) {
    }

    public static void setIndicatorProgress(IndicatorAnimator animator, float value) {
    }
}
