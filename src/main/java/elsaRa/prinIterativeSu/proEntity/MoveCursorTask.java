package elsaRa.prinIterativeSu.proEntity;

class MoveCursorTask implements Runnable {

    final int trackId;
    final int position;

    MoveCursorTask(final int id, int pos) {
        trackId = id;
        position = pos;
    }

    @Override
    public void run() {

        HintTextView textInputView = (HintTextView) staPat.views.get(trackId);

        if (textInputView != null) {
            textInputView.moveCursor(position);
        }
    }

}
