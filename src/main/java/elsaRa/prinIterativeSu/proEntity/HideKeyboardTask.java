package elsaRa.prinIterativeSu.proEntity;

class HideKeyboardTask implements Runnable {

    final int id;

    HideKeyboardTask(int id) {
        this.id = id;
    }

    @Override
    public void run() {
        staPat.hideKeyboardForView(id);
    }
}
