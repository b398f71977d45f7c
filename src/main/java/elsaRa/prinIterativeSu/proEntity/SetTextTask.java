/*
 * Writes text into the HintTextView registered in staPat.views under id, marks it pending and puts
 * the cursor at the end; unknown ids are ignored.
 */
package elsaRa.prinIterativeSu.proEntity;

class SetTextTask implements Runnable {

    final int id;

    final String text;

    SetTextTask(int id, String text) {
        this.id = id;
        this.text = text;
    }

    @Override
    public void run() {
        HintTextView view = staPat.views.get(id);
        if (view != null) {
            view.setPending(true);
            view.setText(text);
            view.setSelection(view.getText().length());
        }
    }
}
