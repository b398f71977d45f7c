package elsaRa.prinIterativeSu.proEntity;

class ControllerHolder {

    final cleanupApp app;
    public PageController pageController, cacheController;
    public Vector3 mediaController;

    ControllerHolder(cleanupApp app) {
        this.app = app;
        pageController = new PageController(app);
        cacheController = new PageController(app);
        mediaController = new Vector3(app);
    }
}
