/*
 * Adapts a PrivilegedExceptionAction to a Callable; call returns run's result and lets any checked
 * exception from run pass to the caller or future.
 */
package velnoNor.optionInstance.cache;

import java.security.PrivilegedExceptionAction;
import java.util.concurrent.Callable;

class PrivilegedExceptionActionCallable implements Callable<Object>
{
	final PrivilegedExceptionAction action;

	PrivilegedExceptionActionCallable(PrivilegedExceptionAction action)
	{
		this.action = action;
	}

	public Object call() throws Exception
	{
		return this.action.run();
	}
}
