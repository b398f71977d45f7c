package elsaRa.prinIterativeSu.proEntity;

import android.view.View;

/** The input bar's send button: submits the text and hides the bar. */
class SendClickListener implements View.OnClickListener {
    final softwareScopePr panel;

    SendClickListener(softwareScopePr panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        panel.hide();
    }
}
