/*
 * URL stream handler factory that supplies an IcyURLStreamHandler for the "icy" protocol, so URLs
 * with that scheme can be opened.
 */
package br.com.jalretor.radiosmobile.libs.base.service;

import com.spoledge.aacdecoder.IcyURLStreamHandler;

import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

import br.com.jalretor.radiosmobile.libs.base.util.AppUtils;

class IcyStreamHandlerFactory implements URLStreamHandlerFactory {

	final StreamingService service;

	IcyStreamHandlerFactory(StreamingService service) {
		this.service = service;
	}

	@Override
	public URLStreamHandler createURLStreamHandler(String protocol) {

		AppUtils.logDebug(getClass().getSimpleName(), "Asking for stream handler for protocol: '" + protocol + "'");

		if ("icy".equals(protocol))
			return new IcyURLStreamHandler();
		// Returning null for every other protocol leaves java.net.URL to its default handler
		// lookup.
		return null;
	}
}
