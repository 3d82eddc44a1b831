/*
 * Immutable pair of an int code and a message text, both set once in the constructor and only read
 * afterwards.
 */
package br.com.jalretor.radiosmobile.libs.base.constants;

/**
 * One row of the main menu: its code and its text.
 */
public class PlaybackStatus {

	private final int code;
	private final String message;

	public PlaybackStatus(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
