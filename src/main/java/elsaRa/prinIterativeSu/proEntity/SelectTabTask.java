package elsaRa.prinIterativeSu.proEntity;

class SelectTabTask implements Runnable {

    final int id;

    SelectTabTask(int id) {
        this.id = id;
    }

    @Override
    public void run() {
        staPat.hideKeyboardForView(id);
    }
}
