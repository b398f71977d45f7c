package elsaRa.prinIterativeSu.proEntity;

/** A controller of a {@link ControllerHolder}, bound to its tone player. */
class PageController {
    final cleanupApp app;

    PageController(cleanupApp app) {
        this.app = app;
    }
}
