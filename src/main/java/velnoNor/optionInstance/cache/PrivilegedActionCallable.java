/*
 * Adapts a PrivilegedAction to a Callable so that an executor can run it; call returns run's
 * result.
 */
package velnoNor.optionInstance.cache;

import java.security.PrivilegedAction;
import java.util.concurrent.Callable;

class PrivilegedActionCallable implements Callable<Object>
{
	final PrivilegedAction action;

	PrivilegedActionCallable(PrivilegedAction action)
	{
		this.action = action;
	}

	public Object call()
	{
		return this.action.run();
	}
}
