/*
 * Tests the sleep timer, which stops playback after a chosen number of minutes and is reached
 * through an options menu entry of the landing screen. Before each test the stream is started and
 * the alarm manager's shadow is kept. A test can then check the alarm that was scheduled and fire
 * it itself by passing its saved intent to the service. Minutes come either from the fixed rows of
 * the sleep dialog list or, through row 7, from a number picker whose range, typing and
 * held-button repeat are checked here. Timed checks take the clock before acting and accept a
 * ten-second margin.
 */
package br.com.jalretor.radiosmobile.libs.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import br.com.jalretor.radiosmobile.libs.base.activity.LandingActivity;
import br.com.jalretor.radiosmobile.libs.base.constants.PlayerState;
import br.com.jalretor.radiosmobile.libs.base.fragments.SleepFragment;
import br.com.jalretor.radiosmobile.libs.base.widget.NumberPicker;

/** The sleep timer. */
public class SleepTest extends AppTestCase {

    /**
     * Milliseconds per minute, kept as a long so that the products in assertStopsInMinutes are
     * computed in long.
     */
    private static final long MINUTE = 60000L;

    private LandingActivity landing;
    private ShadowAlarmManager alarms;

    @Before
    public void play() {
        landing = openLanding();
        idleUntil(() -> service.getStatus() == 3);
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void fifteenMinutesSetTheAlarmThatStopsThePlayer() {
        long now = System.currentTimeMillis();
        ((ListView) openSleep().findViewById(R.id.listViewResultado)).performItemClick(null, 0, 0);
        // Row 0 is the 15-minute option; the alarm it schedules triggers at exactly the time the
        // service reports as its sleep time.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(service.getSleepTime(), alarm.triggerAtTime);
        assertStopsInMinutes(15, now, alarm.triggerAtTime);
        assertEquals("Sleep ativado: 15 minutos", ShadowToast.getTextOfLatestToast());
        assertTrue(notificationText().endsWith(app.getString(StringResources.player_service_sleep_ativado)));

        // Robolectric's alarm manager only records alarms, so the alarm's saved intent is passed
        // to onStartCommand by hand.
        service.onStartCommand(shadowOf(alarm.operation).getSavedIntent(), 0, 1);
        idleUntil(() -> true);
        assertEquals(app.getString(StringResources.player_service_sleep_executado), barText(landing));
        assertEquals(PlayerState.PLAY, barIcon(landing));
        assertEquals(5, service.getStatus());
        // Running the alarm stops playback and clears the sleep time to 0.
        assertEquals(0L, service.getSleepTime());
    }

    @Test
    public void customMinutesComeFromThePickerAndCancelRemovesTheTimer() {
        long now = System.currentTimeMillis();
        NumberPicker picker = openPicker();
        // Child 0 is the plus button, and the two clicks bring the value to 3, the minutes
        // asserted below.
        picker.getChildAt(0).performClick();
        picker.getChildAt(0).performClick();
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        assertStopsInMinutes(3, now, service.getSleepTime());
        assertEquals(service.getSleepTime(), alarms.getNextScheduledAlarm().triggerAtTime);

        Dialog sleep = openSleep();
        TextView countDown = (TextView) sleep.findViewById(R.id.tvCountDown);
        assertEquals(View.VISIBLE, countDown.getVisibility());
        // The countdown is read just after 3 minutes were set, so it shows 00:03:00 or 00:02:ss,
        // depending on how many seconds have passed.
        assertTrue(countDown.getText().toString(), countDown.getText().toString().matches("00:0[23]:\\d\\d"));
        // Confirming the dialog while a timer runs cancels it: the alarm list empties and the
        // sleep time returns to 0.
        confirm((AlertDialog) sleep);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertEquals(0L, service.getSleepTime());
        assertEquals(app.getString(StringResources.sleep_fragment_toast_desativado), ShadowToast.getTextOfLatestToast());
        // With no timer left, the reopened dialog hides the countdown.
        assertEquals(View.GONE, openSleep().findViewById(R.id.tvCountDown).getVisibility());
    }

    @Test
    public void pickerStaysInItsRangeAndRepeatsFasterWhileHeld() {
        NumberPicker picker = openPicker();
        View plus = picker.getChildAt(0);
        EditText text = (EditText) picker.getChildAt(1);
        // Child 2 is the minus button; at the lower bound of 1 it leaves the value unchanged.
        picker.getChildAt(2).performClick();
        assertEquals(1, picker.getValue());
        // Typed values are clamped to 1..999: 5000 becomes 999, 0 becomes 1, and a lone minus sign
        // leaves 1.
        text.setText("5000");
        assertEquals(999, picker.getValue());
        plus.performClick();
        assertEquals(999, picker.getValue());
        text.setText("0");
        assertEquals(1, picker.getValue());
        text.setText("-");
        assertEquals(1, picker.getValue());

        text.setText("10");
        // Holding plus from 10 repeats steps on the main looper, reaching 15 after 300 ms of
        // looper time.
        plus.performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(15, picker.getValue());
        // An ACTION_UP on the button ends the hold, and a further second of looper time adds
        // nothing.
        plus.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(15, picker.getValue());

        // A hold whose gesture is cancelled instead of released stops repeating too.
        for (int button : new int[] {0, 2}) {
            picker.getChildAt(button).performLongClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            // The value reached during the hold is the baseline, and it must not change after the
            // cancel.
            int held = picker.getValue();
            picker.getChildAt(button).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(held, picker.getValue());
        }
    }

    @Test
    public void optionsTappedBeforeTheServiceIsBoundSetAndCancelTheAlarm() {
        ((ListView) showSleep().findViewById(R.id.listViewResultado)).performItemClick(null, 0, 0);
        // Even with the binding still pending, row 0 sets a 15-minute alarm and shows its toast.
        assertEquals("Sleep ativado: 15 minutos", ShadowToast.getTextOfLatestToast());
        assertEquals(1, alarms.getScheduledAlarms().size());

        // Confirming a freshly shown dialog, again before the binding completes, still cancels
        // that alarm.
        confirm((AlertDialog) showSleep());
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertEquals(app.getString(StringResources.sleep_fragment_toast_desativado), ShadowToast.getTextOfLatestToast());
    }

    private static void assertStopsInMinutes(int minutes, long before, long end) {
        // Accepts end times from exactly the given minutes later up to ten seconds after that; for
        // 15 minutes the span is 900000 to 909999 ms past before.
        assertTrue(end - before >= minutes * MINUTE && end - before < minutes * MINUTE + 10000L);
    }

    private NumberPicker openPicker() {
        ((ListView) openSleep().findViewById(R.id.listViewResultado)).performItemClick(null, 7, 7);
        // Row 7 opens the custom-minutes dialog, which is now the latest alert dialog, and its
        // picker has the id SpinRate.
        return (NumberPicker) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.SpinRate);
    }

    private Dialog openSleep() {
        Dialog sleep = showSleep();
        // Idling lets the dialog's service binding, left pending by showSleep, complete before the
        // caller uses the dialog.
        idleUntil(() -> true);
        return sleep;
    }

    /** Shows the sleep dialog without running the main looper, so its service binding is still pending. */
    private Dialog showSleep() {
        // The menu is built and filled by the activity itself, so the item with id -2 is the one
        // that the activity added.
        MenuBuilder menu = new MenuBuilder(landing);
        landing.onCreateOptionsMenu(menu);
        landing.onOptionsItemSelected(menu.findItem(-2));
        // Runs the dialog fragment's pending show transaction now, so the next line can find the
        // fragment by its tag.
        landing.getSupportFragmentManager().executePendingTransactions();
        return ((SleepFragment) landing.getSupportFragmentManager().findFragmentByTag("FragDialogSleep")).getDialog();
    }
}
