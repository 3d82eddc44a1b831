/*
 * Shows the "about" page in a WebView by POSTing the data from AboutService to the URL in
 * config_webview_sobre, and marks menu entry 5 as selected in the hosting activity, which must
 * implement Navigator.
 */
package br.com.jalretor.radiosmobile.libs.base.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.apache.http.util.EncodingUtils;

import br.com.jalretor.radiosmobile.libs.base.R;
import br.com.jalretor.radiosmobile.libs.base.callback.Navigator;
import br.com.jalretor.radiosmobile.libs.base.service.AboutService;
import br.com.jalretor.radiosmobile.libs.base.util.AppUtils;

public class SobreFragment extends TransactionFragment {

    private Navigator menuCallback;

    private WebView webView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // Only Navigator is needed here; the message names that interface if the activity does
            // not implement it.
            menuCallback = (Navigator) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " erro na interface MenuPrincipalCallback");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.logDebug(getClass().getSimpleName(), "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.logDebug(getClass().getSimpleName(), "onCreateView");

        View view = inflater.inflate(R.layout.sobre_fragment, container, false);

        String url = getResources().getString(R.string.config_webview_sobre);

        webView = (WebView) view.findViewById(R.id.webview);
        // The About info string is turned into bytes with EncodingUtils using the named charset
        // and sent as the POST body; the page is requested again each time the view is created.
        webView.postUrl(url, EncodingUtils.getBytes(AboutService.getAboutInfo(getActivity()), "BASE64"));

        // Marks this screen's entry in the hosting activity's menu each time the view is created.
        menuCallback.selectMenuItem(5L);

        return view;
    }

}
