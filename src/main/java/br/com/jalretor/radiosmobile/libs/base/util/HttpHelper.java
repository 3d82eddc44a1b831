/*
 * Builds a UTF-8 form body from name-value pairs and posts it with HttpURLConnection, returning
 * the whole response as a string. encodeParams can also be used alone. postForm turns every I/O
 * failure into an IllegalStateException, so its callers handle no checked exceptions.
 */
package br.com.jalretor.radiosmobile.libs.base.util;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Form posts to the web service.
 */
public final class HttpHelper {

	private HttpHelper() {
	}

	/**
	 * The pairs as an application/x-www-form-urlencoded body, UTF-8.
	 */
	public static String encodeParams(List<NameValuePair> params) throws UnsupportedEncodingException {
		StringBuilder sb = new StringBuilder();
		for (NameValuePair pair : params) {
			// An & goes before every pair but the first, and an empty list gives an empty body.
			// For example, (a, 1) and (b, x y) become a=1&b=x+y, since URLEncoder writes a space
			// as +.
			if (sb.length() > 0) {
				sb.append('&');
			}
			// A null name or value makes URLEncoder throw NullPointerException.
			sb.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
					.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
		}
		return sb.toString();
	}

	/**
	 * Posts the pairs as a form and returns the response body. A failed connection or an HTTP
	 * error status is thrown as an unchecked exception.
	 */
	public static String postForm(String url, List<NameValuePair> params) {
		try {
			byte[] body = encodeParams(params).getBytes("UTF-8");
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			try {
				// setDoOutput must come before getOutputStream, otherwise writing the body is
				// refused.
				connection.setDoOutput(true);
				connection.setRequestMethod("POST");
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = connection.getOutputStream();
				out.write(body);
				out.close();

				// For an HTTP status of 400 or more, getInputStream throws IOException, which ends
				// up as the IllegalStateException below.
				InputStream in = connection.getInputStream();
				ByteArrayOutputStream response = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int n;
				// Reads in 4096-byte chunks until -1, so the whole response is held in memory
				// before being decoded.
				while ((n = in.read(buffer)) != -1) {
					response.write(buffer, 0, n);
				}
				in.close();
				return response.toString("UTF-8");
			} finally {
				// disconnect runs on success and on failure alike.
				connection.disconnect();
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
