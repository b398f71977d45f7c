package elsaRa.prinIterativeSu.proEntity;

class ControllerHolder {

    final cleanupApp app;
    public PageController pageController, cacheController;
    public Vector3 mediaController;

    ControllerHolder(cleanupApp cleanupApp) {
        app = cleanupApp;
        pageController = new PageController(cleanupApp);
        cacheController = new PageController(cleanupApp);
        mediaController = new Vector3(cleanupApp);
    }
}
