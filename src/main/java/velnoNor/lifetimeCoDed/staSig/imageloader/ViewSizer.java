package velnoNor.lifetimeCoDed.staSig.imageloader;

import android.view.View;

public class ViewSizer {
    private View view;

    public void setHeight(int target) {
        this.view.getLayoutParams().height = target;
    }

    public void setView(View target) {
        this.view = target;
    }

    public void setWidth(int target) {
        if(this.view != null) {
            this.view.getLayoutParams().width = target;
            this.view.requestLayout();
        }
    }
}
