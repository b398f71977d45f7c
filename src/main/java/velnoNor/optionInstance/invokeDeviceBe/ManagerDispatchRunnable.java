/*
 * When run, calls refresh(false) on the shared SessionBridge.manager. It stores the
 * MainThreadDispatchTask holder, but run never reads it.
 */
package velnoNor.optionInstance.invokeDeviceBe;

class ManagerDispatchRunnable implements Runnable
    {
        //region Property
        final MainThreadDispatchTask holder;
        //endregion


        //region Constructor
        ManagerDispatchRunnable(MainThreadDispatchTask holder)
        {
            this.holder = holder;
        }
        //endregion


        //region Events
        @Override
        public void run()
        {
            SessionBridge.manager.refresh(false);
        }
        //endregion


    }
