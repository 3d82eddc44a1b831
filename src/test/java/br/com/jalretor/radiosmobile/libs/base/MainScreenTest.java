/*
 * Checks the landing screen's tabs, its info page and the schedule list on a phone layout. Each
 * test opens the screen against the radio that the stub web service serves. The default radio has
 * four tabs, while switching to radio "2" before opening gives a radio with no schedule and with
 * part of its info missing. The schedule test walks from the list of days to one day's programs
 * and back, and the tabs helper turns the action bar's tabs into their labels so they can be
 * compared.
 */
package br.com.jalretor.radiosmobile.libs.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import br.com.jalretor.radiosmobile.libs.base.activity.LandingActivity;
import br.com.jalretor.radiosmobile.libs.base.model.Programa;

/** Phone tabs, the info texts and the schedule. */
public class MainScreenTest extends AppTestCase {

    @Test
    public void tabsFollowThePagerAndSurviveRotation() {
        ActivityController<LandingActivity> controller = Robolectric.buildActivity(LandingActivity.class, launch()).setup();
        assertEquals(Arrays.asList("Home", "Info", "Programação", "Contato"), tabs(controller.get()));

        ((ViewPager) controller.get().findViewById(IdResources.viewPager)).setCurrentItem(3);
        // Moving the pager selects the matching action bar tab, so the two stay in step even
        // though the tab itself is never touched.
        assertEquals(3, controller.get().getSupportActionBar().getSelectedNavigationIndex());

        // recreate destroys and rebuilds the activity, and both the tab and the pager page must
        // come back at 3.
        controller.recreate();
        assertEquals(3, controller.get().getSupportActionBar().getSelectedNavigationIndex());
        assertEquals(3, ((ViewPager) controller.get().findViewById(IdResources.viewPager)).getCurrentItem());
    }

    @Test
    public void radioWithoutScheduleHasNoScheduleTab() throws Exception {
        // Radio 2 has no schedule, so its tabs skip Programação and Contato moves up to index 2.
        StubWebService.serve("2");
        assertEquals(Arrays.asList("Home", "Info", "Contato"), tabs(openLanding()));
    }

    @Test
    public void infoShowsItsTextsAndHidesAMissingOne() throws Exception {
        View info = tabPage(openLanding(), 1);
        assertEquals("Fundada em 1985, a rádio começou como uma pequena emissora comunitária.",
                ((TextView) info.findViewById(R.id.tvHistoryText)).getText().toString());
        assertEquals("Rua das Antenas, 100 - Centro", ((TextView) info.findViewById(R.id.tvLocalizationText)).getText().toString());

        // Radio 2 has an about text but no history text, so the history header and its text are
        // hidden while the about header stays visible.
        StubWebService.serve("2");
        info = tabPage(openLanding(), 1);
        assertEquals("A rádio do bairro, feita pelos moradores.", ((TextView) info.findViewById(R.id.tvAboutText)).getText().toString());
        assertEquals(View.VISIBLE, info.findViewById(R.id.tvAboutHeader).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.tvHistoryHeader).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.tvHistoryText).getVisibility());
    }

    @Test
    public void scheduleListsDaysThenProgramsAndBackReturns() {
        LandingActivity landing = openLanding();
        landing.getSupportActionBar().setSelectedNavigationItem(2);
        ListView list = (ListView) tabPage(landing, 2).findViewById(R.id.listProgramacao);
        // The day list holds seven entries with Domingo at 0, so Segunda-feira is at 1.
        assertEquals(7, list.getAdapter().getCount());
        assertEquals("Segunda-feira", list.getAdapter().getItem(1));

        // Tapping a day swaps the same list's adapter to that day's four programs.
        list.performItemClick(null, 1, 1);
        assertEquals(4, list.getAdapter().getCount());
        Programa programa = (Programa) list.getAdapter().getItem(1);
        assertEquals("06:00", programa.getHorario());
        assertEquals("Bom Dia Cidade", programa.getTitulo());
        // The description is only in the row view, so the view for row 1 is built in order to read
        // it.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Notícias, trânsito e previsão do tempo",
                ((TextView) row.findViewById(IdResources.tvDescricao)).getText().toString());

        // The first back leaves the programs for the day list without finishing the activity; only
        // the second back finishes it.
        landing.onBackPressed();
        assertEquals("Domingo", list.getAdapter().getItem(0));
        assertFalse(landing.isFinishing());
        landing.onBackPressed();
        assertTrue(landing.isFinishing());
    }

    private static List<String> tabs(LandingActivity landing) {
        // Collects the tab labels in action bar order.
        ActionBar actionBar = landing.getSupportActionBar();
        List<String> tabs = new ArrayList<String>();
        for (int i = 0; i < actionBar.getTabCount(); i++) {
            tabs.add(actionBar.getTabAt(i).getText().toString());
        }
        return tabs;
    }
}
