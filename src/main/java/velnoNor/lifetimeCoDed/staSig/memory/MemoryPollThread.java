/*
 * While MemoryLogger.running holds, records this process's memory every 500 ms through
 * logProcessMemory, with an empty action and a decrypted info string.
 */
package velnoNor.lifetimeCoDed.staSig.memory;

import app.config.StringDecryptor;

import android.app.Activity;

import velnoNor.optionInstance.util.AppLogger;

class MemoryPollThread extends Thread {
	final Activity activity;

	MemoryPollThread(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		while (MemoryLogger.running) {
			try {
				MemoryLogger.logProcessMemory(activity,
						"", StringDecryptor.decryptWithTrailingSeed(new byte[] {}, new byte[] {}, (byte) 80));
				Thread.sleep(500);
			} catch (Exception e) {
				// Errors are only logged, and the loop keeps going.
				AppLogger.warn(MemoryLogger.getTag(), e.getMessage());
			}
		}
	}
}
