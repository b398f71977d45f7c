package velnoNor.lifetimeCoDed.device;

/**
 * This interface is used to execute a runnable object.
 *
 */
public interface RunnableExecutor {

  void post(Runnable runnable);
}
