/*
 * Contract between the streaming service and its bound clients. They read or replace the shared
 * PlayerState, change the status code and the sleep deadline, set the playing flag and start
 * playback.
 */
package br.com.jalretor.radiosmobile.libs.base.callback;

import br.com.jalretor.radiosmobile.libs.base.constants.PlayerState;

/**
 * What the streaming service offers its bound clients.
 */
public interface PlayerControl {

	PlayerState getPlayerState();

	void setPlayerState(PlayerState state);

	int getStatus();

	void setStatus(int status);

	long getSleepTime();

	void setSleepTime(long sleepTime);

	void setPlaying(boolean playing);

	boolean hasRadio();

	void play();
}
