package elsaRa.prinIterativeSu.proEntity;

/** The engine's download subsystem: made ready when the engine activity starts. */
class tarPerformanceGam {

    static CallRegistry registry;

    static void databaseIden(creaPrSplitter activity) {
        if (registry == null) {
            registry = new CallRegistry();
        }
    }
}
