package velnoNor.lifetimeCoDed.staSig.featureDeduRoutine;

class PollingTask implements Runnable {
    @Override
    public void run() {
        infiniteInheritance.updateConnectionState();
        // Reschedule itself to poll the connection state every second
        infiniteInheritance.handler.postDelayed(this, infiniteInheritance.POLL_INTERVAL_MS);
    }
}
