// Stand-in for DivKit's page-indicator animator type (outside code, not available here); only the type is used.
package com.yandex.div.internal.widget.indicator.animations;

public interface IndicatorAnimator {
}
