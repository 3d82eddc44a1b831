/*
 * Checks how the app starts. launch, inherited from AppTestCase, gives the intent the start flow
 * ended on: either the landing screen with the loaded radio or the offline screen together with a
 * toast. The stub web service decides the outcome through which radio it serves, whether it serves
 * radio 1 at all and whether it is running. The connectivity shadow decides whether a network is
 * available.
 */
package br.com.jalretor.radiosmobile.libs.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import br.com.jalretor.radiosmobile.libs.base.activity.ControllerActivity;
import br.com.jalretor.radiosmobile.libs.base.activity.LandingActivity;
import br.com.jalretor.radiosmobile.libs.base.activity.OffLineActivity;
import br.com.jalretor.radiosmobile.libs.base.model.Radio;

/** Start and the offline screen. */
public class StartTest extends AppTestCase {

    @Test
    public void loadsTheRadioAndOpensTheMainScreen() {
        Intent intent = launch();

        assertEquals(LandingActivity.class.getName(), intent.getComponent().getClassName());
        // The loaded radio travels as the EXTRA_KEY_RADIO parcelable, with its config and a
        // schedule of seven days.
        Radio radio = intent.getParcelableExtra("EXTRA_KEY_RADIO");
        assertEquals("Rádio Exemplo FM", radio.getConfig().getNome());
        assertEquals(7, radio.getProgramacao().getDias().size());
        // A radio without a status message leaves no toast at all.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void statusMessageIsShown() throws Exception {
        StubWebService.serve("2");

        assertEquals(LandingActivity.class.getName(), launch().getComponent().getClassName());
        // Radio 2 carries a status message, which is shown as a toast while the flow still goes on
        // to the landing screen.
        assertEquals("Transmissão em horário reduzido nesta semana", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownRadioAndStoppedServerEndOnTheOfflineScreen() throws Exception {
        // With no radio 1 file, and again with the stub stopped, the start flow ends on the
        // offline screen with the general error.
        StubWebService.serve(null);
        assertOffline(launch(), app.getString(StringResources.erro_geral));

        StubWebService.stop();
        assertOffline(launch(), app.getString(StringResources.erro_geral));
    }

    @Test
    public void offlineScreenRetriesOnlyOnceOnline() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline, so the start flow shows the
        // unavailable toast.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        String unavailable = app.getString(StringResources.erro_conexao_indisponivel);
        Intent intent = launch();
        assertOffline(intent, unavailable);

        OffLineActivity offline = Robolectric.buildActivity(OffLineActivity.class, intent).setup().get();
        // Clearing the toasts shown during start makes the next assertion depend on the button's
        // own toast.
        ShadowToast.reset();
        offline.findViewById(IdResources.btConectar).performClick();
        assertEquals(unavailable, ShadowToast.getTextOfLatestToast());
        assertFalse(offline.isFinishing());

        // A connected Wi-Fi network lets the button start ControllerActivity again and finish the
        // offline screen.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        offline.findViewById(IdResources.btConectar).performClick();
        assertEquals(ControllerActivity.class.getName(), nextStartedActivity(offline).getComponent().getClassName());
        assertTrue(offline.isFinishing());
    }

    private static void assertOffline(Intent started, String toast) {
        assertEquals(OffLineActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }
}
