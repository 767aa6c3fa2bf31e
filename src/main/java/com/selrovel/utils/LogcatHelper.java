/*
 * Copies this app's logcat output into a file in the directory given by Tool.getLogPath.
 * getInstance builds one shared instance on its first call, creating that directory and recording
 * the process id. start launches a LogDumper thread that runs logcat and appends each line
 * containing the pid, with a timestamp. stop clears the running flag and drops the dumper, so the
 * next start builds a new thread and file stream.
 */
package com.selrovel.utils;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class LogcatHelper {
	private static final String TAG = LogcatHelper.class.getSimpleName();
	/**
	 * Created on the first getInstance call and reused afterwards; later calls ignore their
	 * context.
	 */
	private static LogcatHelper INSTANCE = null;
	private String mLogcarPath;
	private LogDumper mLogDumper = null;
	private int mPId;

	public void init(Context context) {
		mLogcarPath = Tool.getLogPath(context);
		File log = new File(mLogcarPath);
		Log.d(TAG, mLogcarPath);

		if (!log.exists()) {
			log.mkdirs();
		}
	}

	public static LogcatHelper getInstance(Context context) {
		if (INSTANCE == null) {
			INSTANCE = new LogcatHelper(context);
		}
		return INSTANCE;
	}

	private LogcatHelper(Context context) {
		init(context);
		mPId = android.os.Process.myPid();
	}

	public void start() {
		if (mLogDumper == null) {
			mLogDumper = new LogDumper(String.valueOf(mPId), mLogcarPath);
		}
		// A Thread can only be started once, so each start must be followed by stop before start
		// is called again.
		mLogDumper.start();
	}

	public void stop() {
		if (mLogDumper != null) {
			mLogDumper.stopLogs();
			mLogDumper = null;
		}
	}

	private class LogDumper extends Thread {

		private Process logcatProc;
		private BufferedReader mReader = null;
		/**
		 * volatile so that stopLogs called from another thread is seen by run; it is only checked
		 * between lines, so a blocked readLine delays the exit.
		 */
		private volatile boolean mRunning = true;
		String cmds = null;
		private String mPID;
		private FileOutputStream out = null;

		public LogDumper(String pid, String dir) {
			mPID = pid;
			try {
				// Opened in append mode; if opening fails, out stays null and lines are read but
				// not written.
				out = new FileOutputStream(new File(dir, "pwm-" + DateUtil.getFileName() +".log"), true);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			/**
			 * 日志等级：*:v , *:d , *:w , *:e , *:f , *:s
			 * 显示当前mPID程序的日志 logcat *:e *:i | grep \"(" + mPID + ")\""
			 */
			cmds = "logcat *:e *:i | grep \"(" + mPID + ")\"";
		}

		public void stopLogs() {
			mRunning = false;
		}

		@Override
		public void run() {
			try {
				logcatProc = Runtime.getRuntime().exec(cmds);
				mReader = new BufferedReader(new InputStreamReader(logcatProc.getInputStream()), 1024);
				String line = null;
				while (mRunning && (line = mReader.readLine()) != null) {
					if (!mRunning) {
						break;
					}
					if (line.length() == 0) {
						continue;
					}
					// Only lines containing the process id text are kept, each prefixed with a
					// timestamp and ended with a newline.
					if (out != null && line.contains(mPID)) {
						out.write((DateUtil.getDateEN() + "  " + line + "\n").getBytes());
					}
				}

			} catch (IOException e) {

				e.printStackTrace();
			} finally {
				// Ends the logcat process and closes the reader and file, whether the loop stopped
				// or an IOException ended it.
				if (logcatProc != null) {
					logcatProc.destroy();
					logcatProc = null;
				}
				if (mReader != null) {
					try {
						mReader.close();
						mReader = null;
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (out != null) {
					try {
						out.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					out = null;
      			}

			}

		}
	}
}
