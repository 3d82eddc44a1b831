/*
 * Binder handed to bound clients; getService returns the owning StreamingService typed as the
 * PlayerControl interface.
 */
package br.com.jalretor.radiosmobile.libs.base.service;

import android.os.Binder;

import br.com.jalretor.radiosmobile.libs.base.callback.PlayerControl;

/**
 * Binder que expoe o StreamingService aos clientes.
 */
public class StreamingBinder extends Binder {

	final StreamingService service;

	public StreamingBinder(StreamingService service) {
		this.service = service;
	}

	public PlayerControl getService() {
		return service;
	}
}
