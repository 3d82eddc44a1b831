/*
 * Broadcast receiver that stops the StreamingService player when the audio-becoming-noisy
 * broadcast arrives. It sets status -4, broadcasts a message with PLAY state, refreshes the
 * notification as not playing, marks the service as not playing, and then tears the player down.
 */
package br.com.jalretor.radiosmobile.libs.base.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import br.com.jalretor.radiosmobile.libs.base.StringResources;
import br.com.jalretor.radiosmobile.libs.base.constants.PlayerState;
import br.com.jalretor.radiosmobile.libs.base.util.AppUtils;

class NoisyAudioReceiver extends BroadcastReceiver {

	final StreamingService service;

	NoisyAudioReceiver(StreamingService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		if (intent.getAction().equals(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {

			AppUtils.logInfo("StreamingService", "audioNoisyReceiver() -> CALLED", "Streaming");

			// Nothing happens when no player exists, so a repeated broadcast after release is
			// ignored.
			if (service.mediaPlayer != null) {
				service.setStatus(-4);

				service.broadcastMessage(
						service.getString(StringResources.player_service_fone_ouvido_desconectado),
						PlayerState.PLAY);

				service.showNotification(service.playerState.getRadioName(),
						service.playerState.getName(), false);
				service.setPlaying(false);
				// Any pending reconnect is cancelled first, then the player is released; -4 lets
				// playerStopped settle at 5 without reconnecting.
				service.cancelReconnect();
				service.destroyMediaPlayer(true);
			}
		}
	}
}
