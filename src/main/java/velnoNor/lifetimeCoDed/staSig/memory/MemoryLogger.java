/*
 * Samples this app's memory use and writes it as tab-separated rows to a file under the app's
 * external files directory. start sets enabled from a setting, then launches a LogFlushThread and,
 * only when enabled, a MemoryPollThread. The poller calls logProcessMemory, which queues rows in
 * the static pendingLogs list; the flusher drains that list into writeLog, which opens the shared
 * logStream on first use. Both threads watch the running flag, which stop clears before closing
 * the stream.
 */
package velnoNor.lifetimeCoDed.staSig.memory;

import app.config.StringDecryptor;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

import velnoNor.lifetimeCoDed.device.coverDereference;
import velnoNor.optionInstance.util.AppLogger;

public class MemoryLogger {
	private final static String tag = "";

	static boolean enabled; // 是否启动

	/**
	 * Volatile so both worker loops see stop() clear it; LogFlushThread also clears it after any
	 * error.
	 */
	static volatile boolean running = true; // 是否在运行

	/**
	 * Opened lazily by writeLog and reused for every later write until closeLogStream.
	 */
	public static FileOutputStream logStream = null;

	static String getTag() {
		return tag;
	}

	public static void start(Activity act) {
		// Enabled only when the setting named by one decrypted string equals another decrypted
		// string.
		MemoryLogger.enabled = StringDecryptor.decryptWithSeed((byte) -96, new byte[] {}, new byte[] {})
				.equals(coverDereference.getSetting(StringDecryptor
						.decryptWithSeed((byte) -96, new byte[] {}, new byte[] {})));

		// start log flush thread
		new LogFlushThread(act).start();

		// The flush thread above starts regardless, but its loop also requires enabled, so it ends
		// at once when this is false; only the poller is conditional.
		if (MemoryLogger.enabled) {
			// start poll process memory thread
			new MemoryPollThread(act).start();
		}
	}

	public static void stop() {
		MemoryLogger.running = false;
		closeLogStream();
	}

	public static String[] readMemoryInfo(Context ctx) {
		String totalMemory = "";
		String availMemory = "";
		ActivityManager am = (ActivityManager) ctx
				.getSystemService(StringDecryptor.decryptWithMiddleSeed(new byte[] {}, (byte) -96, new byte[] {}));
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(memoryInfo);
		availMemory = coverDereference.formatByteSize(memoryInfo.availMem);

		long totalMem = 0;
		String memFile = StringDecryptor.decryptWithSeed((byte) -96, new byte[] {}, new byte[] {});
		String[] fields;
		FileReader fileReader;
		BufferedReader localBufferedReader;
		try {
			fileReader = new FileReader(memFile);
			localBufferedReader = new BufferedReader(fileReader, 8192);
			// Reads the first line of the file named by memFile and splits it on a decrypted
			// separator; the second field is taken as the total.
			fields = localBufferedReader.readLine().split(
					StringDecryptor.decryptWithTrailingSeed(new byte[] {}, new byte[] {}, (byte) -96));
			// Scaled by 1024 before formatting, e.g. a field of 2048 gives 2097152; if reading or
			// parsing fails, totalMem stays 0 and is still formatted.
			totalMem = 1024 * Long.parseLong(fields[1]);
			localBufferedReader.close();
		} catch (Exception e) {
			AppLogger.warn(tag, e.getMessage());
		}
		totalMemory = coverDereference.formatByteSize(totalMem);

		// Index 0 is total and index 1 is available, the order logProcessMemory relies on.
		return new String[] { totalMemory, availMemory };
	}

	public static void onCreate(Activity act, Bundle instance) {
		start(act);
	}

	/**
	 * Synchronized so calls never overlap, which also covers the lazy creation of pendingLogs.
	 * Finds this process by pid among the running processes and queues one row for it; nothing is
	 * queued if no entry matches or a step throws.
	 */
	public static synchronized void logProcessMemory(Context act, String action, String info) {
		try {
			int pid = android.os.Process.myPid();
			ActivityManager actMgr = (ActivityManager) act
					.getSystemService(StringDecryptor.decryptWithMiddleSeed(new byte[] {}, (byte) -96, new byte[] {}));
			List<ActivityManager.RunningAppProcessInfo> processes = actMgr.getRunningAppProcesses();
			for (ActivityManager.RunningAppProcessInfo process : processes) {
				if (process.pid == pid) {
					// go through pids

					String phoneModel = Build.MODEL;
					String zoneId = coverDereference.getZoneId();
					String now = coverDereference.getCurrentTimestamp();

					String procName = process.processName;

					{
						Debug.MemoryInfo[] pidMemoryInfo = actMgr.getProcessMemoryInfo(new int[] { pid });
						Debug.MemoryInfo memoryInfo = pidMemoryInfo[0];
						int totalPss = memoryInfo.getTotalPss();
						// getTotalPss reports kilobytes, so it is multiplied by 1024 before
						// formatting.
						String appPss = coverDereference.formatByteSize(totalPss * 1024);

						int uid = process.uid;

						String[] processMems = MemoryLogger.readMemoryInfo(act);
						String totalMem = "";
						String availMem = "";
						if (processMems != null && processMems.length == 2) {
							totalMem = processMems[0];
							availMem = processMems[1];
						}

						// strip or convert the unit of the formatted PSS size
						String pssValue = appPss;
						// Picks a branch by which decrypted unit text the formatted size contains:
						// the first is just stripped, the second's integer is multiplied by 1024
						// ("3" becomes "3072"), and the third's float is divided by 1024;
						// otherwise the formatted text is kept.
						if (appPss.contains(
								StringDecryptor.decryptWithMiddleSeed(new byte[] {}, (byte) -96, new byte[] {}))) {
							pssValue = appPss.replaceAll(
									StringDecryptor.decryptWithMiddleSeed(new byte[] {}, (byte) -96, new byte[] {}),
									"");
						} else if (appPss
								.contains(StringDecryptor.decryptWithSeed((byte) -96, new byte[] {}, new byte[] {}))) {
							pssValue = "" + 1024 * Integer.valueOf(appPss.replaceAll(
									StringDecryptor.decryptWithSeed((byte) -96, new byte[] {}, new byte[] {}), ""));
						} else if (appPss.contains(StringDecryptor.decryptWithTrailingSeed(new byte[] {}, new byte[] {},
								(byte) -96))) {
							pssValue = "" + (Float.valueOf(appPss.replaceAll(
									StringDecryptor.decryptWithTrailingSeed(new byte[] {}, new byte[] {}, (byte) -96),
									"")) / 1024);
						}

						// The first row ever queued is a decrypted header, so the first flush
						// writes it ahead of the data rows.
						if (MemoryLogger.pendingLogs == null) {
							String header = StringDecryptor.decryptWithTrailingSeed(new byte[] {}, new byte[] {},
									(byte) -96);
							MemoryLogger.pendingLogs = new ArrayList<String>();
							MemoryLogger.pendingLogs.add(header);
						}

						// Eleven tab-separated fields ending in a newline; LogFlushThread joins
						// rows with no separator, so this newline is what splits them in the file.
						String log = "" + now + "\t" + phoneModel + "\t" + zoneId + "\t" + procName + "\t" + pid + "\t"
								+ action + "\t" + uid + "\t" + totalMem + "\t" + availMem + "\t" + pssValue + "\t" + info
								+ "\n";
						if (MemoryLogger.pendingLogs != null) {
							synchronized (MemoryLogger.pendingLogs) {
								MemoryLogger.pendingLogs.add(log);
							}
						}
					}
				}
			}
		} catch (Exception e) {
			AppLogger.warn(tag, e.getMessage());
		}
	}

	/**
	 * Returns this process's formatted PSS, or an empty string when no running process matches the
	 * pid or a call throws.
	 */
	public static String getProcessPss(Context act) {
		String result = "";
		try {
			int pid = android.os.Process.myPid();
			ActivityManager am = (ActivityManager) act
					.getSystemService(StringDecryptor.decryptWithMiddleSeed(new byte[] {}, (byte) -96, new byte[] {}));
			List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
			for (ActivityManager.RunningAppProcessInfo process : processes) {
				if (process.pid == pid) {
					Debug.MemoryInfo[] pidMemoryInfo = am.getProcessMemoryInfo(new int[] { pid });
					Debug.MemoryInfo memoryInfo = pidMemoryInfo[0];
					int totalPss = memoryInfo.getTotalPss();
					result = coverDereference.formatByteSize(totalPss * 1024);
				}
			}
		} catch (Exception e) {
			AppLogger.warn(tag, e.getMessage());
		}
		return result;
	}

	public static void closeLogStream() {
		if (MemoryLogger.logStream != null) {
			try {
				MemoryLogger.logStream.close();
			} catch (Exception e) {
				AppLogger.warn(tag, e.getMessage());
			}
		}
	}

	/**
	 * Writes only when the storage state equals a decrypted string. The first call opens a new
	 * file named by the current timestamp plus a decrypted suffix, and later calls write to that
	 * same stream.
	 */
	public static void writeLog(Context act, String log) {
		try {
			String status = Environment.getExternalStorageState();
			if (status.equals(
					StringDecryptor.decryptWithMiddleSeed(new byte[] {}, (byte) -96, new byte[] {}))) {
				if (MemoryLogger.logStream == null) {
					File sdRoot = act.getExternalFilesDir(null);
					if (!sdRoot.exists()) {
						sdRoot.mkdirs();
					}

					String dateStr = coverDereference.getCurrentTimestamp();

					String path = sdRoot.getCanonicalPath() + File.separator + dateStr
							+ StringDecryptor.decryptWithTrailingSeed(new byte[] {},
									new byte[] {}, (byte) -96);
					File logFile = new File(path);
					MemoryLogger.logStream = new FileOutputStream(logFile);
				}
				if (MemoryLogger.logStream != null) {
					// Each chunk is also echoed to the debug log behind a decrypted prefix.
					AppLogger.debug(tag, StringDecryptor
							.decryptWithSeed((byte) -96, new byte[] {}, new byte[] {}) + log);
					MemoryLogger.logStream.write(log.getBytes());
				}
			}
		} catch (Exception e) {
			AppLogger.warn(tag, e.getMessage());
		}
	}

	/**
	 * Queue shared by logProcessMemory and LogFlushThread; it stays null until the first row, and
	 * both sides lock on the list itself when adding or draining.
	 */
	public static List<String> pendingLogs = null;
}
