/*
 * Runnable that makes one reconnect attempt on StreamingService. It marks the service as playing,
 * stores the attempt number plus one as the error count, broadcasts a reconnecting message with
 * STOP state, refreshes the notification, sets status -3, and calls reconnectPlayer with -3.
 */
package br.com.jalretor.radiosmobile.libs.base.service;

import br.com.jalretor.radiosmobile.libs.base.StringResources;
import br.com.jalretor.radiosmobile.libs.base.constants.PlayerState;
import br.com.jalretor.radiosmobile.libs.base.util.AppUtils;

class ReconnectTask implements Runnable {

	final StreamingService service;
	private final int reconnectAttempt;

	ReconnectTask(StreamingService service, int reconnectAttempt) {
		this.service = service;
		this.reconnectAttempt = reconnectAttempt;
	}

	@Override
	public void run() {

		AppUtils.logInfo(getClass().getSimpleName(),
				"setReconnetHandler() HANDLER EXECUTADO - RUN() - getStatus():" + service.playerState.getStatus(), "Streaming");

		service.setPlaying(true);

		service.playerState.setErrorCount(reconnectAttempt + 1);

		// Attempt 0 shows the plain message. Attempt 2, for example, appends " (2)" and sets the
		// error count to 3.
		if (reconnectAttempt > 0) {
			service.broadcastMessage(
					service.getString(StringResources.player_service_erro_conexao_reconectando) + " ("
							+ reconnectAttempt + ")", PlayerState.STOP);
		} else {
			service.broadcastMessage(
					service.getString(StringResources.player_service_erro_conexao_reconectando),
					PlayerState.STOP);
		}

		service.showNotification(service.playerState.getRadioName(),
				service.playerState.getName(), false);

		service.setStatus(-3);
		service.reconnectPlayer(-3);
	}
}
