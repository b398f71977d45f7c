package velnoNor.optionInstance.associativeDataSt;

import velnoNor.optionInstance.imageCache.ui.StackClearListener;
import velnoNor.optionInstance.util.AppLogger;

/**
 * The host activity's listener on the activity stack: told when the app clears it to end.
 */
class RegistryListener implements StackClearListener {
    @Override
    public void onStackCleared() {
        AppLogger.info(HostActivity.class.getSimpleName(), "activity stack cleared");
    }
}
