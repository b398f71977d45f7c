/*
 * Wraps an executor so that finalizing the wrapper shuts down the wrapped executor.
 */
package velnoNor.optionInstance.cache;

import java.util.concurrent.ExecutorService;

class AutoShutdownExecutorService extends DelegatingExecutorService
{
	AutoShutdownExecutorService(ExecutorService e)
	{
		super(e);
	}

	@SuppressWarnings ( "deprecation" )
	protected void finalize()
	{
		super.shutdown();
	}
}
