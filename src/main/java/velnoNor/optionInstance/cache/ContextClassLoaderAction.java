/*
 * Privileged action that puts the owning task's context class loader on the current thread, then
 * runs the task's runnable and returns null.
 */
package velnoNor.optionInstance.cache;

import java.security.PrivilegedAction;

/**
 * 设置线程上下文类加载器后执行任务
 */
class ContextClassLoaderAction implements PrivilegedAction<Void> {

	final ClassLoaderRunnable task;

	ContextClassLoaderAction(ClassLoaderRunnable task) {
		this.task = task;
	}

	public Void run() {
		Thread.currentThread().setContextClassLoader(
				this.task.owner.contextClassLoader);
		this.task.runnable.run();
		return null;
	}
}
