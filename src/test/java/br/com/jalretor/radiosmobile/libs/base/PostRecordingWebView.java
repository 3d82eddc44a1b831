/*
 * Keeps the arguments of the most recent postUrl call, with the body turned into a String in the
 * platform default charset, so tests can read what was posted.
 */
package br.com.jalretor.radiosmobile.libs.base;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/** Robolectric's WebView with the last postUrl call kept, as it has no browser engine. */
@Implements(WebView.class)
public class PostRecordingWebView extends ShadowWebView {

    String postedUrl;
    String postedData;

    @Implementation
    protected void postUrl(String url, byte[] postData) {
        postedUrl = url;
        postedData = new String(postData);
    }
}
