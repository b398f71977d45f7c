/*
 * Exposes a ScheduledExecutorService through the delegating executor base. Ordinary executor calls
 * go to the superclass, which receives the same instance. Each of the four scheduling methods
 * forwards its arguments unchanged to the wrapped scheduler and returns that scheduler's future.
 */
package velnoNor.optionInstance.cache;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 定时任务服务
 */
class DelegatingScheduledExecutorService extends DelegatingExecutorService
		implements ScheduledExecutorService
{
	/** 定时执行服务 */
	private final ScheduledExecutorService delegate;

	/**
	 * 定时任务服务
	 * @param e 定时执行服务
	 */
	DelegatingScheduledExecutorService(ScheduledExecutorService e)
	{
		super(e);
		// Kept again under its scheduling type because the schedule methods need the
		// ScheduledExecutorService interface.
		delegate = e;
	}

	/**
	 * 延迟一段时间后执行一次
	 */
	public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit)
	{
		return delegate.schedule(command, delay, unit);
	}

	/**
	 * 延时和期间可以固定频率反复执行
	 */
	public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit)
	{
		// Fixed rate measures each period from the start of the previous run, whereas
		// scheduleWithFixedDelay measures from its end.
		return delegate.scheduleAtFixedRate(command, initialDelay, period, unit);
	}

	/**
	 * 延时和期间固定的相对延迟反复执行
	 */
	public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit)
	{
		return delegate.scheduleWithFixedDelay(command, initialDelay, delay, unit);
	}

	/**
	 * 延迟一段时间后执行一次
	 */
	public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit)
	{
		return delegate.schedule(callable, delay, unit);
	}
}
