/*
 * Requests this app's radio description from the configured web service and turns the JSON reply
 * into a Radio. fetchRadio first rebuilds the shared static params list through loadParams, then
 * adds the request type and screen metrics. It posts the form through HttpHelper and hands the
 * response body to Gson; a parse failure returns null rather than throwing.
 */
package br.com.jalretor.radiosmobile.libs.base.service;

import android.content.Context;
import android.util.DisplayMetrics;

import br.com.jalretor.radiosmobile.libs.base.StringResources;
import br.com.jalretor.radiosmobile.libs.base.model.Radio;
import br.com.jalretor.radiosmobile.libs.base.util.AppUtils;
import br.com.jalretor.radiosmobile.libs.base.util.HttpHelper;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.apache.http.message.BasicNameValuePair;

public class RadioFetcher extends WebServiceParams {

    /**
     * loadParams must run first because it replaces the inherited static params list. The four
     * pairs added below go onto that fresh list, so each request carries the common fields
     * followed by these.
     */
    public static Radio fetchRadio(Context ctx) {
        loadParams(ctx);

        DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
        float density = metrics.density;
        // Pixel sizes are divided by density to get density-independent units. For example,
        // 1080x1920 pixels at density 3.0 give a width of 360.0 and a height of 640.0, which
        // String.valueOf sends as "360.0" and "640.0".
        float heightDp = metrics.heightPixels / density;
        float widthDp = metrics.widthPixels / density;

        String dpiName = AppUtils.getDensityName(ctx);
        String radioWebServiceURL = ctx.getResources().getString(StringResources.config_webservice_url);
        String radioRequest = ctx.getResources().getString(StringResources.config_webservice_get_radio);

        params.add(new BasicNameValuePair(ctx.getString(StringResources.config_webservice_param_get), radioRequest));
        params.add(new BasicNameValuePair(ctx.getString(StringResources.config_webservice_param_dpi_screen), dpiName));
        params.add(new BasicNameValuePair(ctx.getString(StringResources.config_webservice_param_dpi_width), String.valueOf(widthDp)));
        params.add(new BasicNameValuePair(ctx.getString(StringResources.config_webservice_param_dpi_height), String.valueOf(heightDp)));

        String json = HttpHelper.postForm(radioWebServiceURL, params);
        return parseRadio(json);
    }

    /**
     * Malformed JSON or JSON of the wrong shape is logged and yields null, so callers must check
     * the result for null.
     */
    private static Radio parseRadio(String json) {
        try {
            return new Gson().fromJson(json, Radio.class);
        } catch (JsonSyntaxException e) {
            AppUtils.logError("RadioService", e);
        } catch (IllegalStateException e) {
            AppUtils.logError("RadioService", e);
        }
        return null;
    }
}
