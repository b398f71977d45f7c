package elsaRa.prinIterativeSu.proEntity;

class DismissTask implements Runnable {
    @Override
    public void run() {
        softwareScopePr.hideInstance();
    }
}
