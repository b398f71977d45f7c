package velnoNor.optionInstance.invokeDeviceBe;

import android.app.Activity;

class NavigateToCellTask implements Runnable {
    final Activity activity;
    final int rowIndex;
    final int columnIndex;

    NavigateToCellTask(final Activity activity, final int rowIndex, final int columnIndex) {
        this.activity = activity;
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
    }

    @Override
    public void run() {
        efficiencyProgrammer.controller.showAdDefault(activity, rowIndex - 1, columnIndex - 1, "", false);
    }
}
