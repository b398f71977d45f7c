package elsaRa.prinIterativeSu.proEntity;

class SliderPlacementTask implements Runnable {
    final int viewId;
    final int value;

    SliderPlacementTask(int viewId, int value) {
        this.viewId = viewId;
        this.value = value;
    }

    @Override
    public void run() {
        HintTextView view = staPat.views.get(viewId);
        if (view != null) {
            view.consSliderPlac(value);
        }
    }
}
