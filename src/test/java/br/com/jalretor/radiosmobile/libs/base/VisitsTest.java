/*
 * Checks when the landing screen reports a visit to the stub web service: once on the first
 * opening, not again within the half hour, never for a radio without visit counting, and again
 * after a failed attempt. MainApplication's session id holds the time of the last counted visit,
 * or 0 when none has been counted, and the tests set it directly to place the last visit in the
 * past. Visit counts are read from StubWebService at the start of each test, so every assertion
 * compares with a count taken in that same test.
 */
package br.com.jalretor.radiosmobile.libs.base;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import br.com.jalretor.radiosmobile.libs.base.activity.LandingActivity;
import br.com.jalretor.radiosmobile.libs.base.activity.MainApplication;

/** Home counts a visit on the web service at most once per 30 minutes. */
public class VisitsTest extends AppTestCase {

    private static final long MINUTE = 60000L;

    @Test
    public void homeCountsOneVisitPerHalfHour() throws Exception {
        int before = StubWebService.visits();
        openLanding();
        // The visit is sent in the background, so the count is polled rather than read once.
        idleUntil(() -> visits() == before + 1);
        settle();
        long lastVisit = MainApplication.getSessionId();

        openLanding();
        // Without settle, a second request still in flight would not yet show in the count and the
        // assertion could pass by luck.
        settle();
        assertEquals(lastVisit, MainApplication.getSessionId());
        assertEquals(before + 1, visits());
    }

    @Test
    public void radioWithoutVisitCountingCountsNone() throws Exception {
        StubWebService.serve("2");
        int before = StubWebService.visits();
        openLanding();
        assertEquals(0L, MainApplication.getSessionId());
        assertEquals(before, StubWebService.visits());
    }

    @Test
    public void visitIsDueOnlyAfterThirtyWholeMinutes() throws Exception {
        int before = StubWebService.visits();
        // 30 min 50 s ago is 30 whole minutes, not yet past the limit, so the session id must stay
        // as set.
        long lastVisit = System.currentTimeMillis() - 30 * MINUTE - 50000L;
        MainApplication.setSessionId(lastVisit);
        openLanding();
        assertEquals(lastVisit, MainApplication.getSessionId());

        // 31 min 1 s ago is 31 whole minutes, so this opening is due and counts one visit.
        MainApplication.setSessionId(System.currentTimeMillis() - 31 * MINUTE - 1000L);
        openLanding();
        idleUntil(() -> visits() == before + 1);
    }

    @Test
    public void failedVisitLeavesTheNextOneDue() throws Exception {
        Intent radioLoaded = launch();
        // With the service stopped the visit fails and an alert is shown, but the session id stays
        // 0, so the next opening with the same intent still counts.
        StubWebService.stop();
        Robolectric.buildActivity(LandingActivity.class, radioLoaded).setup();
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(0L, MainApplication.getSessionId());

        StubWebService.serve("1");
        int before = visits();
        Robolectric.buildActivity(LandingActivity.class, radioLoaded).setup();
        idleUntil(() -> visits() == before + 1);
    }

    /** Lets a visit under way finish. */
    private static void settle() {
        long end = System.currentTimeMillis() + 500;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    /**
     * Whatever StubWebService.visits throws is rethrown unchecked, so the conditions given to
     * idleUntil can call it.
     */
    private static int visits() {
        try {
            return StubWebService.visits();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
