package velnoNor.optionInstance.invokeDeviceBe;

class ParamsTask implements Runnable {
    final int left, top, right, bottom, startId, endId; final boolean enabled;
    ParamsTask(int left, int top, boolean enabled, int right, int bottom, int startId, int endId) {
        this.left = left; this.top = top; this.right = right; this.bottom = bottom; this.startId = startId; this.endId = endId; this.enabled = enabled;
    }
    @Override public void run() { efficiencyProgrammer.controller.showBanner(left, top, enabled, right - 1, bottom - 1, startId, endId); }
}
