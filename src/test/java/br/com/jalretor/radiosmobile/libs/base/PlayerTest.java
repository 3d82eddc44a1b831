/*
 * Follows the radio stream from the landing screen through the player service. The tests read the
 * service's status, the text and icon of the player bar, the foreground notification, and every
 * message the service broadcasts locally. Playback runs on a thread of its own, so each check
 * waits with idleUntil on a condition instead of a fixed number of loop passes. The stub web
 * service decides which stream the radio points at, and stopping it or switching radios produces
 * the failure cases.
 */
package br.com.jalretor.radiosmobile.libs.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import br.com.jalretor.radiosmobile.libs.base.activity.LandingActivity;
import br.com.jalretor.radiosmobile.libs.base.constants.PlayerState;
import br.com.jalretor.radiosmobile.libs.base.model.Programa;
import br.com.jalretor.radiosmobile.libs.base.model.Programas;

/** The stream plays in the service and the player bar follows it. */
public class PlayerTest extends AppTestCase {

    /**
     * Every SERVICE_PLAYER_MSG text received since the test began, in arrival order; the bar shows
     * only the latest one, so earlier messages can be checked only here.
     */
    private final List<String> messages = new ArrayList<String>();
    private final BroadcastReceiver recorder = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            messages.add(intent.getStringExtra("SERVICE_PLAYER_MSG"));
        }
    };

    @Before
    public void recordPlayerMessages() {
        // The receiver is registered before any activity opens, so messages sent while the stream
        // is still loading are recorded too.
        LocalBroadcastManager.getInstance(app).registerReceiver(recorder,
                new IntentFilter("br.com.jalretor.radiosmobile.radiosnet.ACTION_UPDATE_MSG_PLAYER"));
    }

    @After
    public void stopRecording() {
        // Unregistering stops the receiver from adding to this test's list once the test has
        // finished.
        LocalBroadcastManager.getInstance(app).unregisterReceiver(recorder);
    }

    @Test
    public void playsTheStreamTitleAndTheButtonStopsAndRestartsIt() {
        LandingActivity landing = openLanding();
        // The player's thread updates the notification just after it sends the bar its title.
        idleUntil(() -> isProgramTitle(landing, barText(landing)) && barText(landing).equals(notificationText()));
        // By now the bar already shows the title, so only the recorded broadcasts still hold the
        // loading text.
        assertTrue(messages.contains(app.getString(StringResources.player_service_carregando_audio)));
        assertEquals(PlayerState.STOP, barIcon(landing));
        assertEquals(3, service.getStatus());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The notification is titled with the radio's name, not with the program on the bar.
        assertEquals("Rádio Exemplo FM", shadowOf(notification).getContentTitle().toString());

        // The first tap stops playback: the bar reads parado, the icon switches to PLAY and the
        // status to 5.
        tapPlayer(landing);
        assertEquals("parado", barText(landing));
        assertEquals(PlayerState.PLAY, barIcon(landing));
        assertEquals(5, service.getStatus());

        tapPlayer(landing);
        // A second tap restarts the stream, and the bar shows a title again only after the player
        // thread has sent it.
        idleUntil(() -> isProgramTitle(landing, barText(landing)));
        assertEquals(PlayerState.STOP, barIcon(landing));
    }

    @Test
    public void droppedStreamIsRetriedEveryTenSecondsUntilTheButtonStopsIt() throws Exception {
        StubWebService.serve("2");
        LandingActivity landing = openLanding();
        // The retry is scheduled only once the MultiPlayer thread has ended, so the wait covers
        // both the status and the thread.
        idleUntil(() -> service.getStatus() == -3 && playerThreadEnded());
        assertEquals(app.getString(StringResources.player_service_erro_conexao_reconectando), barText(landing));

        // Advancing the main looper by ten seconds runs the scheduled retry, which brings the
        // status back to 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        idleUntil(() -> service.getStatus() == 3);

        // After the stream drops again, tapping the button stops it, and ten more seconds pass
        // without a retry, leaving status 5.
        idleUntil(() -> service.getStatus() == -3 && playerThreadEnded());
        tapPlayer(landing);
        assertEquals("parado", barText(landing));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(5, service.getStatus());
    }

    @Test
    public void unpluggedHeadphonesPauseAndLostAudioFocusStops() {
        LandingActivity landing = openLanding();
        idleUntil(() -> service.getStatus() == 3);

        // Unplugged headphones arrive as the system's noisy-audio broadcast; they pause playback,
        // leaving the PLAY icon and status 5.
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        idleUntil(() -> true);
        assertEquals(app.getString(StringResources.player_service_fone_ouvido_desconectado), barText(landing));
        assertEquals(PlayerState.PLAY, barIcon(landing));
        assertEquals(5, service.getStatus());

        tapPlayer(landing);
        idleUntil(() -> service.getStatus() == 3);
        AudioManager audioManager = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Loss of audio focus is simulated by calling the listener of the last focus request;
        // unlike the headphones case, it leaves the ERROR icon.
        shadowOf(audioManager).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        idleUntil(() -> true);
        assertEquals(app.getString(StringResources.player_service_audiofocus_erro), barText(landing));
        assertEquals(PlayerState.ERROR, barIcon(landing));
        assertEquals(5, service.getStatus());
    }

    @Test
    public void streamThatCannotOpenReportsTheErrorAndTheButtonRetriesIt() throws Exception {
        // The radio is loaded while the stub is up, and then the stub is stopped, so the landing
        // screen opens with a radio whose stream cannot be reached.
        Intent radioLoaded = launch();
        StubWebService.stop();
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, radioLoaded).setup().get();
        idleUntil(() -> service.getStatus() == -1);
        idleUntil(() -> messages.contains(app.getString(StringResources.player_service_erro_geral)));

        // With the stub serving radio 1 again, the button retries the stream and reaches status 3.
        StubWebService.serve("1");
        tapPlayer(landing);
        idleUntil(() -> service.getStatus() == 3);
    }

    private static void tapPlayer(LandingActivity landing) {
        // Clicks the bar's button and then idles once, so that the caller's assertions see the
        // state after the click.
        playerBar(landing).findViewById(IdResources.btnPlayer).performClick();
        idleUntil(() -> true);
    }

    /** The thread that reported the drop has ended, so the retry it schedules is posted. */
    private static boolean playerThreadEnded() {
        // getAllStackTraces covers only live threads, so the check is true as soon as no thread
        // named MultiPlayer is alive.
        return Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("MultiPlayer"));
    }

    private static boolean isProgramTitle(LandingActivity landing, String text) {
        // Scans every program of every day in the loaded schedule and returns true on the first
        // exact title match; an empty schedule gives false.
        for (Programas day : landing.getSchedule().getSchedule()) {
            for (Programa programa : day.getProgramas()) {
                if (programa.getTitulo().equals(text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
