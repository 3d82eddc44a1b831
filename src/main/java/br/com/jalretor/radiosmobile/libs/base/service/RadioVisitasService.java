/*
 * Posts a visit record to the radio web service. registerVisit fills the inherited params through
 * loadParams and appends the set name, a random uid, the current time in milliseconds and a token.
 * It then sends everything with HttpHelper.postForm. The token is a SHA-256 digest of those values
 * plus app type, radio id, a configured salt and the version name, written as lowercase hex and
 * then Base64-encoded.
 */
package br.com.jalretor.radiosmobile.libs.base.service;

import android.content.Context;
import android.util.Base64;

import java.security.MessageDigest;
import java.util.Random;

import org.apache.http.message.BasicNameValuePair;

import br.com.jalretor.radiosmobile.libs.base.StringResources;
import br.com.jalretor.radiosmobile.libs.base.util.AppUtils;
import br.com.jalretor.radiosmobile.libs.base.util.HttpHelper;

public class RadioVisitasService extends WebServiceParams {

	/**
	 * Milliseconds since the epoch as a decimal string; the same value goes into both the token
	 * and the time parameter.
	 */
	private static String timestamp() {
		Long tsLong = System.currentTimeMillis();
		return tsLong.toString();
	}
	
	private static String buildToken(Context context, String uid, String timeStamp, String appType, int radioId, String versionApp) {
		
		String minhaChaveConfiavel =
				context.getString(StringResources.config_ssec_salt) + versionApp;
		
		// The inputs are joined in the order uid, timestamp, app type, radio id, then salt plus
		// version; changing that order changes the digest.
		String meuToken = uid + timeStamp + appType + String.valueOf(radioId) + minhaChaveConfiavel;
		String encoded = "";
		
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-256");
			md.update(meuToken.getBytes());
			byte byteData[] = md.digest();
			
			//Formata a saída
			StringBuffer hexString = new StringBuffer();
			for (int i=0;i<byteData.length;i++) {
				// Adding 0x100 forces three hex digits and substring(1) keeps the last two, so
				// each byte becomes exactly two characters: 0x0a gives 0x10a, "10a", then "0a".
				hexString.append(Integer.toString((byteData[i] & 0xff) + 0x100, 16).substring(1));
			}
			if(hexString != null) {
				byte[] toBeEndoded = hexString.toString().getBytes("UTF-8");
				// NO_WRAP keeps the output on one line: 64 hex characters become 88 Base64
				// characters.
				encoded = Base64.encodeToString(toBeEndoded, Base64.NO_WRAP);
			}
		 } catch(Exception e) {
			 // On any failure the token stays the empty string, and registerVisit still sends it.
			 AppUtils.logError("RadioVisitasService", e);
		 }
		return encoded;
	}
	private static String randomUid() {
		char[] tabelaCaracteres = "0123456789abcdefghijklmnopqrstuvwxyz".toCharArray();
		Random random = new Random();
		char[] uuid = new char[20];
		for (int i = 0; i < uuid.length; i++) {
			// Each of the 20 characters is drawn independently from the 36 digits and lowercase
			// letters.
			uuid[i] = tabelaCaracteres[random.nextInt(tabelaCaracteres.length)];
		}
		return new String(uuid);
	}
	
	public static void registerVisit(Context context) {
		
		AppUtils.logDebug("RadioVisitasService", "RadioVisitasService() CHAMADO");
		
		loadParams(context);
		
		String webServiceUrl =
				context.getResources().getString(StringResources.config_webservice_url);
				
		String set =
				context.getResources().getString(StringResources.config_webservice_set_radio_visitas);
		
		String appType =
				context.getResources().getString(StringResources.config_app_type);

		String timeStamp = timestamp();
		String uid = randomUid();		
		String versionApp = AppUtils.getVersionName(context);
		
		// The inherited radioId string must parse as a decimal integer, or parseInt throws before
		// anything is posted.
		String token = buildToken(context, uid, timeStamp, appType, Integer.parseInt(radioId), versionApp);

		params.add(new BasicNameValuePair(
				context.getString(StringResources.config_webservice_param_set), set));
		
		params.add(new BasicNameValuePair(
				context.getString(StringResources.config_webservice_param_radio_visitas_uid), uid));
		
		params.add(new BasicNameValuePair(
				context.getString(StringResources.config_webservice_param_radio_visitas_time), timeStamp));
		
		params.add(new BasicNameValuePair(
				context.getString(StringResources.config_webservice_param_radio_visitas_token), token));
		
		HttpHelper.postForm(webServiceUrl, params);
	}
}
