/*
 * Builds the encoded web-service parameter string for the About screen: getAboutInfo fills the
 * inherited params through loadParams and passes them to HttpHelper.encodeParams.
 */
package br.com.jalretor.radiosmobile.libs.base.service;

import android.content.Context;

import java.io.UnsupportedEncodingException;

import br.com.jalretor.radiosmobile.libs.base.util.AppUtils;
import br.com.jalretor.radiosmobile.libs.base.util.HttpHelper;

/**
 * Helper que monta os parametros codificados do web service
 * para a janela 'Sobre'.
 */
public class AboutService extends WebServiceParams {

	public static String getAboutInfo(Context context) {
		
		String strParams = "";
		
		loadParams(context);
		
		try {
			strParams = HttpHelper.encodeParams(params);
		} catch (UnsupportedEncodingException e) {
			AppUtils.logDebug("SobreService", e.getMessage());
			// An encoding failure is logged and reported to the caller as null, not as the empty
			// string.
			strParams = null;
		}
		
		return strParams;
	}
}
