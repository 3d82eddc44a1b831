/*
 * Broadcast receiver that checks the network and the service's status on every delivery. It calls
 * reconnectPlayer(-3) only when a network is connected and the status is still -3. Any other
 * status, or no network, makes the delivery a no-op.
 */
package br.com.jalretor.radiosmobile.libs.base.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import br.com.jalretor.radiosmobile.libs.base.util.AppUtils;

/**
 * Reconnects at once when the network comes back while the service waits to retry a dropped
 * stream (-3).
 */
class ConnectivityReceiver extends BroadcastReceiver {

	final StreamingService service;

	ConnectivityReceiver(StreamingService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (AppUtils.isNetworkConnected(context) && service.getStatus() == -3) {
			AppUtils.logInfo("StreamingService", "connectivityReceiver() -> RECONNECT", "Streaming");
			service.reconnectPlayer(-3);
		}
	}
}
