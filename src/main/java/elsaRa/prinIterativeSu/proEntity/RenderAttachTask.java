package elsaRa.prinIterativeSu.proEntity;

class RenderAttachTask implements Runnable {
    final parenthesesConSer renderer;

    RenderAttachTask(parenthesesConSer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void run() {
        renderer.listener.onComplete();
    }
}
