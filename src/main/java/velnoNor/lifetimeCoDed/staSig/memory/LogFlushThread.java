/*
 * Every half second, drains MemoryLogger.pendingLogs into one string and passes it to
 * MemoryLogger.writeLog, looping while running and enabled both hold.
 */
package velnoNor.lifetimeCoDed.staSig.memory;

import android.app.Activity;

import velnoNor.optionInstance.util.AppLogger;

class LogFlushThread extends Thread {
	final Activity activity;

	LogFlushThread(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		while (MemoryLogger.running && MemoryLogger.enabled) {
			try {
				if (MemoryLogger.pendingLogs != null && MemoryLogger.pendingLogs.size() > 0) {
					String log = "";
					// Join and clear under the list's lock so rows the poller adds meanwhile are
					// not lost.
					synchronized (MemoryLogger.pendingLogs) {
						for (String log2 : MemoryLogger.pendingLogs) {
							log += log2;
						}
						MemoryLogger.pendingLogs.clear();
					}

					MemoryLogger.writeLog(activity, log);
				}

				Thread.sleep(500);
			} catch (Exception e) {
				AppLogger.warn(MemoryLogger.getTag(), e.getMessage());
				MemoryLogger.running = false;
			}
		}
	}
}
