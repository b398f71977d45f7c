/*
 * A Runnable that calls showPortraitOpen on the AdController captured at construction.
 */
package app.ads.loader;

class ShowPortraitOpenTask implements Runnable {
    final AdController host;

    ShowPortraitOpenTask(AdController host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.showPortraitOpen();
    }
}
