/*
 * Builds the form fields shared by web service requests: the configured radio id, language, app
 * type and name, plus the installed version code and name. loadParams stores them in static fields
 * that subclasses such as RadioFetcher read and extend with their own pairs. Each call discards
 * the previous list and builds a new one.
 */
package br.com.jalretor.radiosmobile.libs.base.service;

import android.content.Context;

import br.com.jalretor.radiosmobile.libs.base.StringResources;
import br.com.jalretor.radiosmobile.libs.base.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class WebServiceParams {
    /**
     * Null until loadParams first runs; after that it holds the radio id from the most recent
     * call.
     */
    protected static String radioId;
    /**
     * Null until loadParams first runs. Subclasses add to it after calling loadParams, so it holds
     * the six common pairs first and their own pairs after.
     */
    protected static List<NameValuePair> params;

    protected static void loadParams(Context ctx) {
        radioId = ctx.getResources().getString(StringResources.config_radio_id);
        String language = ctx.getResources().getString(StringResources.config_idioma);
        String appType = ctx.getResources().getString(StringResources.config_app_type);
        String appName = ctx.getResources().getString(StringResources.config_app_name);
        // The numeric version code is sent as text; for example, 42 becomes "42".
        String versionCode = Integer.toString(AppUtils.getVersionCode(ctx));
        String versionName = AppUtils.getVersionName(ctx);

        params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair(ctx.getString(StringResources.config_webservice_param_id), radioId));
        params.add(new BasicNameValuePair(ctx.getString(StringResources.config_webservice_param_idioma), language));
        params.add(new BasicNameValuePair(ctx.getString(StringResources.config_webservice_param_app), appType));
        params.add(new BasicNameValuePair(ctx.getString(StringResources.config_webservice_param_app_name), appName));
        params.add(new BasicNameValuePair(ctx.getString(StringResources.config_webservice_param_version_code), versionCode));
        params.add(new BasicNameValuePair(ctx.getString(StringResources.config_webservice_param_version_name), versionName));
    }
}
