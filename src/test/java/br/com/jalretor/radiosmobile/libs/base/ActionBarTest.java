/*
 * Robolectric tests that drive LandingActivity's options menu without a real action bar. The menu
 * helper inflates the menu into a MenuBuilder, and items are handed directly to
 * onOptionsItemSelected. The tests check that sharing starts the chosen app with the share text
 * and that reload restarts the loading activity. They also check that exit asks first and then
 * stops StreamingService, and that the about item opens SobreActivity. The PostRecordingWebView
 * shadow records what SobreActivity's web view posts.
 */
package br.com.jalretor.radiosmobile.libs.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.view.SubMenu;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;

import br.com.jalretor.radiosmobile.libs.base.activity.ControllerActivity;
import br.com.jalretor.radiosmobile.libs.base.activity.LandingActivity;
import br.com.jalretor.radiosmobile.libs.base.activity.SobreActivity;
import br.com.jalretor.radiosmobile.libs.base.service.StreamingService;

/** Action bar: reload, share and exit; about on a phone. */
@Config(shadows = PostRecordingWebView.class)
public class ActionBarTest extends AppTestCase {

    @Test
    public void shareSendsTheShareTextAndReloadLoadsTheRadioAgain() throws Exception {
        IntentFilter sendsText = new IntentFilter(Intent.ACTION_SEND);
        sendsText.addDataType("text/plain");
        // A fake app that accepts plain-text sends, so the share provider has a target to offer.
        install("messenger", sendsText);

        LandingActivity landing = openLanding();
        MenuBuilder menu = menu(landing);
        SubMenu targets = menu.addSubMenu("share");
        // Preparing the submenu fills it with share targets; the target with id 0 is then invoked,
        // and the assertions expect it to be the installed app.
        menu.findItem(IdResources.ab_share).getActionProvider().onPrepareSubMenu(targets);
        targets.performIdentifierAction(0, 0);
        Intent share = nextStartedActivity(landing);
        assertEquals("messenger", share.getComponent().getPackageName());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(app.getString(StringResources.shareactionprovider_geral_text), share.getStringExtra(Intent.EXTRA_TEXT));

        // Reload must start ControllerActivity again and finish the current screen.
        landing.onOptionsItemSelected(menu.findItem(IdResources.ab_reload));
        assertEquals(ControllerActivity.class.getName(), nextStartedActivity(landing).getComponent().getClassName());
        assertTrue(landing.isFinishing());
    }

    @Test
    public void exitAsksThenStopsTheServiceAndCloses() {
        LandingActivity landing = openLanding();
        // The item with id -1 is the one expected to ask for confirmation with the exit message.
        landing.onOptionsItemSelected(menu(landing).findItem(-1));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(StringResources.ab_menu_exit_dialog_msg), shadowOf(dialog).getMessage().toString());
        confirm(dialog);
        Intent close = nextStartedActivity(landing);
        assertTrue(landing.isFinishing());

        // The close intent is delivered to a fresh LandingActivity, which is expected to stop
        // StreamingService and finish at once.
        LandingActivity closing = Robolectric.buildActivity(LandingActivity.class, close).setup().get();
        assertEquals(StreamingService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(closing.isFinishing());
    }

    @Test
    public void aboutOpensSobreActivityPostingTheAppParameters() {
        LandingActivity landing = openLanding();
        // The item with id 5 must start SobreActivity, whose web view must then post the app's
        // version code and name in its body.
        landing.onOptionsItemSelected(menu(landing).findItem(5));
        Intent about = nextStartedActivity(landing);
        assertEquals(SobreActivity.class.getName(), about.getComponent().getClassName());

        SobreActivity sobre = Robolectric.buildActivity(SobreActivity.class, about).setup().get();
        PostRecordingWebView webView = Shadow.extract(sobre.findViewById(R.id.webview));
        assertEquals("http://localhost:8091/sobre", webView.postedUrl);
        assertTrue(webView.postedData, webView.postedData.contains("version_code=1&version_name=1.0"));
    }

    private static MenuBuilder menu(LandingActivity landing) {
        // A fresh menu for each call, filled by the activity's own onCreateOptionsMenu, so the
        // item ids match the real action bar.
        MenuBuilder menu = new MenuBuilder(landing);
        landing.onCreateOptionsMenu(menu);
        return menu;
    }
}
