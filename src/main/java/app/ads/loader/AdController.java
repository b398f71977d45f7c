package app.ads.loader;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import velnoNor.optionInstance.invokeDeviceBe.modiSoftChec;
import velnoNor.optionInstance.util.AppLogger;

/**
 * Base of the per-network ad controllers. A controller keeps one "page" per ad kind it serves (the interstitial
 * kinds, the three rewarded kinds, the banner, the two app-open variants, the session ad, the typed slots): each
 * page is created for an activity, loads into its queue of ready ads, and shows the first of them. The network
 * subclass creates, loads and shows the actual ads; the many names the ad modules call are the page operations.
 */
public abstract class AdController {
    // Pages, one per ad kind.
    public static final int P_INTER = 0, P_HOLD = 1, P_LOADED = 2, P_SUPPORTED = 3, P_CACHED = 4, P_ECPM = 5,
            P_REVENUE = 6, P_REWARD1 = 7, P_REWARD2 = 8, P_REWARD3 = 9, P_BANNER = 10, P_OPEN_L = 11, P_OPEN_P = 12,
            P_SESSION = 13, P_BIND_L = 14, P_BIND_P = 15, P_TYPED = 16, PAGE_COUNT = P_TYPED + 11;

    public static int maxQueueSize = 1;
    public static boolean adClosed, enabled, skipNext, bannerShown, overlayShown, cooldownStarted;
    public static String shownPlacement, shownSlotKey, eventName;
    public static long cooldownStartMs, holdStartMs, startTime, typedShownMs, openShownMs, sessionCooldownStartMs;
    static int retryInterval = 30, pollInterval = 2;
    private static RelativeLayout rootLayout, adContainer;
    private static DismissListener dismissListener;
    private static AdController current;
    private static final List<DoneListener> doneListeners = new ArrayList<>();
    private static final List<CloseListener> closeListeners = new ArrayList<>();
    private static final List<FinishListener> finishListeners = new ArrayList<>();
    private static final List<Runnable> closeTasks = new ArrayList<>();
    private static final List<AdController> instances = new ArrayList<>();
    public static Fallback loadFallback, refreshFallback, cacheFallback;

    /** What the modules run when no controller can serve a request. */
    public interface Fallback {
        void resetState2();

        void onStart2();
    }

    /** One ad kind: its ready ads, its load state, error count, arm flag and score. */
    public static class PageState {
        public final Collection<Object> items = new LinkedList<>();
        boolean created, loading, armed, showing, deferred;
        int errors;
        double score;
    }

    public boolean adRequested;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected Activity activity;
    private final PageState[] pages = new PageState[PAGE_COUNT];

    protected AdController() {
        for (int i = 0; i < PAGE_COUNT; i++) pages[i] = new PageState();
        instances.add(this);
    }

    // ---- what the network subclass does ----
    public abstract String getSlotKey();

    public abstract boolean isSdkReady();

    /** Starts the network's SDK for the activity; the modules load once it is ready. */
    public abstract void initialize(Activity activity);

    protected abstract void createPage(int page, Activity activity);

    protected abstract void loadPage(int page);

    protected abstract void showPage(int page, Object ad);

    protected abstract View getPageView(int page);

    // ---- page state ----
    public PageState getPageState(int page) {
        return pages[page];
    }

    boolean ready(int page) {
        return !pages[page].items.isEmpty();
    }

    double score(int page) {
        return ready(page) ? pages[page].score : -1.0;
    }

    void init(int page, Activity activity) {
        if (activity != null) this.activity = activity;
        PageState state = pages[page];
        if (!state.created) {
            state.created = true;
            createPage(page, this.activity);
        }
        handler.post(new PageLoadTask(this, page, true, 0, getSlotKey()));
    }

    public void startPageLoad(int attempt, int page, String tag) {
        PageState state = pages[page];
        if (state.loading || !state.created) return;
        state.loading = true;
        state.deferred = false;
        loadPage(page);
    }

    public void deferPageLoad(int attempt, int page) {
        pages[page].deferred = true;
    }

    public void setPageLoading(int page, boolean loading) {
        pages[page].loading = loading;
    }

    /** The network reports a loaded ad for a page. */
    protected void onPageLoaded(int page, Object ad, double revenue) {
        PageState state = pages[page];
        state.loading = false;
        state.errors = 0;
        state.score = revenue;
        state.items.add(ad);
        AppLogger.debug(getSlotKey(), "loaded page " + page);
        if (adRequested) {
            adRequested = false;
            for (DoneListener listener : new ArrayList<>(doneListeners)) listener.onDone();
        }
    }

    /** The network reports a failed load: retried after the retry interval while under the error limit. */
    protected void onPageFailed(int page) {
        PageState state = pages[page];
        state.loading = false;
        state.errors++;
        if (state.errors < getRetryLimit()) handler.post(new RetryTask(this, retryInterval * 1000L));
    }

    /** The network reports that a full-screen ad of a page has closed, or failed to display. */
    protected void onPageHidden(int page, boolean failed) {
        pages[page].showing = false;
        enabled = false;
        adClosed = true;
        holdStartMs = System.currentTimeMillis();
        if (dismissListener != null) dismissListener.showPending();
        for (CloseListener listener : new ArrayList<>(closeListeners)) {
            if (failed) listener.onDismissed();
            else listener.onClosed();
        }
        List<Runnable> tasks = new ArrayList<>(closeTasks);
        closeTasks.clear();
        for (Runnable task : tasks) task.run();
        handler.post(new PageLoadTask(this, page, true, 0, getSlotKey()));
    }

    /** The network reports that the user earned the reward of a rewarded page: the game is told. */
    protected void onPageRewarded(int page) {
        AppLogger.debug(getSlotKey(), "rewarded page " + page);
        modiSoftChec.publishReason(getSlotKey());
    }

    boolean display(int page) {
        PageState state = pages[page];
        if (state.items.isEmpty()) {
            adRequested = true;
            handler.post(new PageLoadTask(this, page, true, 0, getSlotKey()));
            return false;
        }
        Object ad = ((LinkedList<Object>) state.items).poll();
        state.showing = true;
        current = this;
        shownSlotKey = getSlotKey();
        if (page != P_BANNER && !(page >= P_TYPED && !isFullScreenType(page - P_TYPED))) enabled = true;
        AppLogger.debug(getSlotKey(), "show page " + page);
        showPage(page, ad);
        return true;
    }

    // Loads, after the delay, the armed pages of the given ones that have nothing ready.
    void loadArmedAfter(long delay, int... which) {
        for (int page : which) {
            if (pages[page].armed && !ready(page)) {
                handler.postDelayed(new PageLoadTask(this, page, true, 0, getSlotKey()), delay);
            }
        }
    }

    // ---- workers run by the loader tasks ----
    public void logLoadedShow(String slot) {
        AppLogger.debug(slot, "show loaded");
    }

    public void showLoadedPage() {
        display(P_LOADED);
    }

    public void showSupportedPage() {
        display(P_SUPPORTED);
    }

    public void showCachedPage() {
        display(P_CACHED);
    }

    public void showHoldPage() {
        display(P_HOLD);
    }

    public void showEcpmPage() {
        display(P_ECPM);
    }

    public void showRevenuePage() {
        display(P_REVENUE);
    }

    public void showPrimaryReward() {
        display(P_REWARD1);
    }

    public void showSecondaryReward() {
        display(P_REWARD2);
    }

    public void showTertiaryReward() {
        display(P_REWARD3);
    }

    public void showLandscapeOpen() {
        if (display(P_OPEN_L)) openShownMs = System.currentTimeMillis();
    }

    public void showPortraitOpen() {
        if (display(P_OPEN_P)) openShownMs = System.currentTimeMillis();
    }

    public void logReload(String slot) {
        AppLogger.debug(slot, "reload after errors");
    }

    public void reloadInterstitial() {
        handler.post(new PageLoadTask(this, P_INTER, true, 0, getSlotKey()));
    }

    public void loadSession(Activity activity) {
        init(P_SESSION, activity);
    }

    // Reloads, after the delay, every created page that has nothing ready and is under the error limit.
    public void scheduleRefresh(long delay) {
        for (int page = 0; page < PAGE_COUNT; page++) {
            PageState state = pages[page];
            if (state.created && state.items.isEmpty() && state.errors < getRetryLimit()) {
                handler.postDelayed(new PageLoadTask(this, page, true, 0, getSlotKey()), delay);
            }
        }
    }

    public void loadArmedOpen(long delay) {
        loadArmedAfter(delay, P_OPEN_L, P_OPEN_P);
    }

    // ---- interstitial kinds ----
    public void loadInterstitial(Activity a) { init(P_INTER, a); }
    public void loadHoldPage(Activity a) { init(P_HOLD, a); }
    public void loadLoadedPage(Activity a) { init(P_LOADED, a); }
    public void loadSupportedPage(Activity a) { init(P_SUPPORTED, a); }
    public void loadCachedPage(Activity a) { init(P_CACHED, a); }
    public void loadEcpmPage(Activity a) { init(P_ECPM, a); }
    public void loadRevenuePage(Activity a) { init(P_REVENUE, a); }
    public void loadFullScreenSlots(Activity a) { for (int type : new int[]{2, 6, 7, 9}) init(P_TYPED + type, a); }
    public boolean isInterstitialReady() { return ready(P_INTER); }
    public boolean isHoldPageReady() { return ready(P_HOLD); }
    public boolean isLoadedPageReady() { return ready(P_LOADED); }
    public boolean isSupportedPageReady() { return ready(P_SUPPORTED); }
    public boolean isCachedPageReady() { return ready(P_CACHED); }
    public void showInterstitial() { display(P_INTER); }
    public void scheduleHoldShow() { handler.post(new ShowHoldTask(this)); }
    public void scheduleLoadedShow() { handler.post(new ShowLoadedTask(this)); }
    public void scheduleSupportedShow() { handler.post(new ShowSupportedTask(this)); }
    public void scheduleCachedShow() { handler.post(new ShowCachedTask(this)); }
    public void scheduleEcpmShow() { handler.post(new ShowEcpmTask(this)); }
    public void scheduleRevenueShow() { handler.post(new ShowRevenueTask(this)); }
    public void scheduleInterstitialReload() { handler.post(new RetryLoadTask(this)); }
    public Double getFloorPrice() { return score(P_INTER); }
    public void setFloorPrice(double v) { pages[P_INTER].score = v; }
    public Double getEcpm() { return score(P_ECPM); }
    public void setEcpm(double v) { pages[P_ECPM].score = v; }
    public Double getRevenue() { return score(P_REVENUE); }
    public void setRevenue(double v) { pages[P_REVENUE].score = v; }
    public int getInterstitialErrors() { return pages[P_INTER].errors; }
    public void setInterstitialErrors(int errors) { pages[P_INTER].errors = errors; }
    public int getRetryLimit() { return 3; }

    // ---- rewarded kinds ----
    public void loadPrimaryReward(Activity a) { init(P_REWARD1, a); }
    public void loadSecondaryReward(Activity a) { init(P_REWARD2, a); }
    public void loadTertiaryReward(Activity a) { init(P_REWARD3, a); }
    public boolean hasPendingAd() { return ready(P_REWARD1); }
    public boolean hasSecondaryRewardAd() { return ready(P_REWARD2); }
    public boolean hasTertiaryRewardAd() { return ready(P_REWARD3); }
    public void schedulePrimaryRewardShow() { handler.post(new ShowPrimaryRewardTask(this)); }
    public void scheduleSecondaryRewardShow() { handler.post(new ShowSecondaryRewardTask(this)); }
    public void scheduleTertiaryRewardShow() { handler.post(new ShowTertiaryRewardTask(this)); }
    public Double getPrimaryScore() { return score(P_REWARD1); }
    public void setPrimaryScore(double v) { pages[P_REWARD1].score = v; }
    public Double getSecondaryScore() { return score(P_REWARD2); }
    public void setSecondaryScore(double v) { pages[P_REWARD2].score = v; }
    public Double getTertiaryScore() { return score(P_REWARD3); }
    public void setTertiaryScore(double v) { pages[P_REWARD3].score = v; }

    public void reloadRewardPages() {
        for (int page : new int[]{P_REWARD1, P_REWARD2, P_REWARD3}) {
            if (pages[page].created) handler.post(new PageLoadTask(this, page, true, 0, getSlotKey()));
        }
    }

    // ---- banner ----
    public void loadBanner(Activity a) { init(P_BANNER, a); }
    public boolean isBannerReady() { return ready(P_BANNER); }
    public int getBannerErrors() { return pages[P_BANNER].errors; }
    public void setBannerErrors(int errors) { pages[P_BANNER].errors = errors; }
    public void refresh() { handler.post(new PageLoadTask(this, P_BANNER, true, 0, getSlotKey())); }
    public void reloadBanner() { if (pages[P_BANNER].created && !ready(P_BANNER)) refresh(); }

    public void show() {
        View view = getPageView(P_BANNER);
        if (view != null) view.setVisibility(View.VISIBLE);
        display(P_BANNER);
    }

    // The banner is on screen while the banner module's show flag is set.
    public void updateBannerVisibility() {
        View view = getPageView(P_BANNER);
        if (view != null) view.setVisibility(bannerShown ? View.VISIBLE : View.GONE);
    }

    public void attachToLayout(ViewGroup parent, RelativeLayout.LayoutParams params) {
        View view = getPageView(P_BANNER);
        if (view != null) parent.addView(view, params);
    }

    public void updateLayout(ViewGroup parent, RelativeLayout.LayoutParams params) {
        View view = getPageView(P_BANNER);
        if (view != null && view.getParent() == parent) view.setLayoutParams(params);
    }

    // ---- app-open variants ----
    public void loadLandscapeOpen(Activity a) { init(P_OPEN_L, a); }
    public void loadPortraitOpen(Activity a) { init(P_OPEN_P, a); }
    public boolean isLandscapeOpenCreated() { return pages[P_OPEN_L].created; }
    public boolean isPortraitOpenCreated() { return pages[P_OPEN_P].created; }
    public boolean isLandscapeOpenReady() { return ready(P_OPEN_L); }
    public boolean isPortraitOpenReady() { return ready(P_OPEN_P); }
    public boolean isLandscapeOpenShowing() { return pages[P_OPEN_L].showing; }
    public boolean isPortraitOpenShowing() { return pages[P_OPEN_P].showing; }
    public void armLandscapeOpen(boolean armed) { pages[P_OPEN_L].armed = armed; }
    public void armPortraitOpen(boolean armed) { pages[P_OPEN_P].armed = armed; }
    public void scheduleLoad(long delay) { handler.post(new DelayedStartTask(this, delay)); }
    public void scheduleLandscapeOpenShow() { handler.post(new ShowLandscapeOpenTask(this)); }
    public void schedulePortraitOpenShow() { handler.post(new ShowPortraitOpenTask(this)); }

    // ---- the second app-open manager's variants ----
    public void loadLandscapeBound(Activity a) { init(P_BIND_L, a); }
    public void loadPortraitBound(Activity a) { init(P_BIND_P, a); }
    public boolean isLandscapeBoundCreated() { return pages[P_BIND_L].created; }
    public boolean isPortraitBoundCreated() { return pages[P_BIND_P].created; }
    public boolean isLandscapeBoundReady() { return ready(P_BIND_L); }
    public boolean isPortraitBoundReady() { return ready(P_BIND_P); }
    public void armBound(boolean armed) { pages[P_BIND_L].armed = armed; pages[P_BIND_P].armed = armed; }
    public void loadArmedBound(long delay) { loadArmedAfter(delay, P_BIND_L, P_BIND_P); }

    public boolean showBound(boolean locked) {
        return display(locked ? P_BIND_L : P_BIND_P);
    }

    // ---- session ad ----
    public void loadAd(Activity a) { handler.post(new SessionLoadTask(this, a)); }
    public boolean isSessionReady(Activity a) { return ready(P_SESSION); }
    public int getSessionErrors() { return pages[P_SESSION].errors; }
    public void setSessionErrors(int errors) { pages[P_SESSION].errors = errors; }
    public Double getPrice() { return score(P_SESSION); }
    public void setPrice(double v) { pages[P_SESSION].score = v; }

    public void showSession(Activity a) {
        if (display(P_SESSION)) sessionCooldownStartMs = System.currentTimeMillis();
    }

    // ---- typed slots (type 0-10) ----
    public void preload(Activity a) { for (int type = 0; type <= 10; type++) init(P_TYPED + type, a); }
    public void setActivity(Activity a) { if (a != null) activity = a; }
    public boolean hasAvailableAd(int slot, int type) { return type >= 0 && type <= 10 && ready(P_TYPED + type); }
    public boolean canShowWithoutLoad() { return false; }
    public Double getScore(int type) { return type >= 0 && type <= 10 ? score(P_TYPED + type) : -1.0; }

    public void show(Activity a, int slot, int type, String placement) {
        if (type < 0 || type > 10) return;
        if (a != null) activity = a;
        shownPlacement = placement;
        if (display(P_TYPED + type) && (type == 0 || type == 8 || type == 10)) typedShownMs = System.currentTimeMillis();
    }

    public void loadType(Activity a, int slot, int type, String placement) { show(a, slot, type, placement); }

    // Puts the view of a typed slot into the container (full-screen types have none).
    public void attachPrimaryView(ViewGroup parent, RelativeLayout.LayoutParams params, int slot, int type) {
        if (type < 0 || type > 10) return;
        View view = getPageView(P_TYPED + type);
        if (view == null || parent == null) return;
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        parent.addView(view, params);
    }

    public void attachSecondaryView(ViewGroup parent, RelativeLayout.LayoutParams params, int slot, int type) { attachPrimaryView(parent, params, slot, type); }
    public void attachTertiaryView(ViewGroup parent, RelativeLayout.LayoutParams params, int slot, int type) { attachPrimaryView(parent, params, slot, type); }
    public void showInLayout(ViewGroup parent, RelativeLayout.LayoutParams params, int slot, int type) { attachPrimaryView(parent, params, slot, type); }

    public void destroy(Activity a, int slot, int type) {
        for (int t = 0; t <= 10; t++) {
            if (type != t && slot != -1) continue;
            View view = getPageView(P_TYPED + t);
            if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    // ---- whole controller ----
    public String getName() { return getSlotKey(); }

    public void cancelLoad() {
        handler.removeCallbacksAndMessages(null);
        for (PageState state : pages) {
            state.loading = false;
            state.armed = false;
        }
    }

    public void onDismiss() {
        if (current == this) current = null;
        for (FinishListener listener : new ArrayList<>(finishListeners)) listener.onFinished();
    }

    // ---- shared state ----
    public static AdController getCurrent() { return current; }
    public static RelativeLayout getRootLayout() { return rootLayout; }
    public static void setRootLayout(RelativeLayout layout) { rootLayout = layout; }
    public static RelativeLayout getContainer() { return rootLayout; }
    public static RelativeLayout getFullscreenParent() { return rootLayout; }
    public static RelativeLayout getAdContainer() { return adContainer; }
    public static void setAdContainer(RelativeLayout layout) { adContainer = layout; }
    public static RelativeLayout getBannerParent() { return adContainer; }
    public static void addListener(DoneListener listener) { doneListeners.add(listener); }
    public static void addListener(CloseListener listener) { closeListeners.add(listener); }
    public static void registerTask(FinishListener listener) { finishListeners.add(listener); }
    public static void registerTask(Runnable task) { closeTasks.add(task); }
    public static void setDismissListener(DismissListener listener) { dismissListener = listener; }
    public static Fallback getLoadFallback() { return loadFallback; }
    public static Fallback getRefreshFallback() { return refreshFallback; }
    public static Fallback getCacheFallback() { return cacheFallback; }
    public static String getTypeName(int type) { return String.valueOf(type); }
    public static boolean isFullScreenType(int type) { return type == 2 || type == 6 || type == 7 || type == 9; }
    public static boolean isRewardReady() { return !enabled; }
    public static boolean isAdUnitSet() { return enabled; }
    public static boolean isLabel15Set() { return enabled; }
    public static void markRequestTime() { startTime = System.currentTimeMillis(); }
    public static void setSessionCooldownStart(long now) { sessionCooldownStartMs = now; }

    public static void recordShowTime() {
        cooldownStartMs = System.currentTimeMillis();
        cooldownStarted = true;
    }

    public static void startHold() { holdStartMs = System.currentTimeMillis(); }
    public static void startSessionCooldown() { sessionCooldownStartMs = System.currentTimeMillis(); }
    public static void markOpenShown() { openShownMs = System.currentTimeMillis(); }
    public static void setPollInterval(int seconds) { pollInterval = seconds; }
    public static void setRetryInterval(int seconds) { retryInterval = seconds; }

    public static void setErrorCount(int errors) {
        for (AdController controller : instances) controller.setInterstitialErrors(errors);
    }

    public static void handleRecordsetLoad() {
        for (AdController controller : instances) controller.scheduleRefresh(0L);
    }
}
