/*
 * Holds a process-wide session id in a static field, which is 0 until setSessionId is called.
 */
package br.com.jalretor.radiosmobile.libs.base.activity;

import android.app.Application;

public class MainApplication extends Application {

	private static long sessionId = 0;

	public static long getSessionId() {
		return sessionId;
	}

	public static void setSessionId(long sid) {
		sessionId = sid;
	}

}
