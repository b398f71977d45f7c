/*
 * Forwards a content description or tooltip text to a SupportMenuItem and returns whatever
 * MenuItem that item's setter returns. A null text is passed on as it is, while a null item throws
 * NullPointerException.
 */
package app.menu;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.internal.view.SupportMenuItem;

/**
 * Menu item helper wrappers.
 */
public final class MenuItemHelper {

    @NonNull
    public static MenuItem setContentDescription(SupportMenuItem item, @Nullable CharSequence description) {
        return item.setContentDescription(description);
    }

    @NonNull
    public static MenuItem setTooltipText(SupportMenuItem item, @Nullable CharSequence tooltipText) {
        return item.setTooltipText(tooltipText);
    }
}
