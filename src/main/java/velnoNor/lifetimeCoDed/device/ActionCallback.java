package velnoNor.lifetimeCoDed.device;

/**
 * This interface is used to handle dialog action events.
 *
 */
public interface ActionCallback {

  void onConfirm();

  void onCancel();

  void onPrepare();
}
