/*
 * Holds the single EventBus, built when getInstance first loads this class; JVM class
 * initialization ensures only one instance is created.
 */
package velnoNor.lifetimeCoDed.staSig.formalPrSch;

class EventBusHolder {
    static final EventBus INSTANCE = new EventBus();
    private EventBusHolder() {
    }
}
