/*
 * Runnable that forwards its banner position, alignment and size to
 * efficiencyProgrammer.controller.showBanner. It subtracts one from slot and type, so slot 1 and
 * type 2 arrive as 0 and 1.
 */
package velnoNor.optionInstance.invokeDeviceBe;

class ShowBannerTask implements Runnable {
    final int marginX, marginY, slot, type, width, height; final boolean alignTop;
    ShowBannerTask(int marginX, int marginY, boolean alignTop, int slot, int type, int width, int height) {
        this.marginX = marginX; this.marginY = marginY; this.slot = slot; this.type = type; this.width = width; this.height = height; this.alignTop = alignTop;
    }
    @Override public void run() { efficiencyProgrammer.controller.showBanner(marginX, marginY, alignTop, slot - 1, type - 1, width, height); }
}
