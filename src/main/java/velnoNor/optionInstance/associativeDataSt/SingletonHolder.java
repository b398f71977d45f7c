/*
 * Holds the single ConfirmDialog, created when this class is first initialized.
 */
package velnoNor.optionInstance.associativeDataSt;

class SingletonHolder {
    private  SingletonHolder(){}
    static final ConfirmDialog instance = new ConfirmDialog();
}
