/*
 * Mutable holder of what the player shows and the service tracks about the current radio: its
 * names, the stream URL, a button icon, the status code, the sleep deadline, an error count and
 * whether audio is playing. It is a plain bean with no checks or synchronization. Setters accept
 * any value, including codes outside the ones documented below.
 */
package br.com.jalretor.radiosmobile.libs.base.constants;

import br.com.jalretor.radiosmobile.libs.base.R;

/**
 * State of the streaming service's radio. The status code is the service's state: 0 before any
 * radio, 2 starting, 3 playing, 4 stopping, 5 stopped, negative codes for errors and interruptions.
 */
public class PlayerState {

	/**
	 * Player button icons; the state holds one of them.
	 */
	public static final int PLAY = R.drawable.player_play;
	public static final int STOP = R.drawable.player_stop;
	public static final int ERROR = R.drawable.player_error;

	private String name;
	private String radioName;
	/**
	 * Starts as an empty string rather than null, so getStreamUrl returns a non-null value unless
	 * a caller sets null.
	 */
	private String streamUrl = "";
	private int state;
	private int status;
	private long sleepTime;
	private int errorCount;
	private boolean playing;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRadioName() {
		return radioName;
	}

	public void setRadioName(String radioName) {
		this.radioName = radioName;
	}

	/**
	 * The URL the player plays.
	 */
	public String getStreamUrl() {
		return streamUrl;
	}

	public void setStreamUrl(String streamUrl) {
		this.streamUrl = streamUrl;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Sleep end time in wall-clock millis; 0 means no sleep timer.
	 */
	public long getSleepTime() {
		return sleepTime;
	}

	public void setSleepTime(long sleepTime) {
		this.sleepTime = sleepTime;
	}

	public int getErrorCount() {
		return errorCount;
	}

	public void setErrorCount(int errorCount) {
		this.errorCount = errorCount;
	}

	public boolean isPlaying() {
		return playing;
	}

	public void setPlaying(boolean playing) {
		this.playing = playing;
	}
}
