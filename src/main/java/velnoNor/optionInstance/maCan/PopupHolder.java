/*
 * Holds the shared PopupHelper, built when this holder class first loads.
 */
package velnoNor.optionInstance.maCan;

class PopupHolder {
    static PopupHelper INSTANCE = new PopupHelper();

    private PopupHolder() {}
}
