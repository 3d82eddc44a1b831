/*
 * Drives the landing screen under the large-screen qualifier, where a menu list fragment and a
 * content panel sit side by side. It checks that clicking a row swaps the panel's fragment and
 * moves the row highlight, that back navigation restores both, and that the about row loads its
 * page by a form POST. Each test gets the landing from openLanding and then reads the current
 * fragments again through menuList and panel, so every check sees the fragment in place at that
 * moment.
 */
package br.com.jalretor.radiosmobile.libs.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import br.com.jalretor.radiosmobile.libs.base.activity.LandingActivity;
import br.com.jalretor.radiosmobile.libs.base.adapter.MenuPrincipalAdapter;
import br.com.jalretor.radiosmobile.libs.base.constants.PlaybackStatus;
import br.com.jalretor.radiosmobile.libs.base.fragments.ContatosFragment;
import br.com.jalretor.radiosmobile.libs.base.fragments.HomeFragment;
import br.com.jalretor.radiosmobile.libs.base.fragments.InfoFragment;
import br.com.jalretor.radiosmobile.libs.base.fragments.SobreFragment;

/** Tablet menu and panel, and about in the panel. */
@Config(qualifiers = "large", shadows = PostRecordingWebView.class)
public class TabletTest extends AppTestCase {

    @Test
    public void menuRowsSwapThePanelAndHighlightTheRow() {
        LandingActivity landing = openLanding();
        ListView menu = menuList(landing);
        List<String> rows = new ArrayList<String>();
        // Each adapter item is a PlaybackStatus whose message is the row's label, so collecting
        // them in order checks both the labels and their sequence.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            rows.add(((PlaybackStatus) menu.getAdapter().getItem(i)).getMessage());
        }
        assertEquals(Arrays.asList("Home", "Info", "Programação", "Contato", "Sobre"), rows);
        assertTrue(panel(landing) instanceof HomeFragment);
        assertEquals(0, ((MenuPrincipalAdapter) menu.getAdapter()).getSelectedPosition());

        // The click is fed straight to the list with a null view, and the new panel is awaited
        // with idleUntil rather than checked at once, since the fragment swap is not assumed to be
        // immediate.
        menu.performItemClick(null, 1, menu.getAdapter().getItemId(1));
        idleUntil(() -> panel(landing) instanceof InfoFragment);
        assertEquals(1, ((MenuPrincipalAdapter) menu.getAdapter()).getSelectedPosition());
        // The highlighted row's background is a ColorDrawable of the active menu colour, while the
        // other rows get colour 0, which is fully transparent.
        assertEquals(landing.getResources().getColor(ColorResources.menu_principal_item_ativo),
                ((ColorDrawable) menu.getAdapter().getView(1, null, menu).getBackground()).getColor());
        assertEquals(0, ((ColorDrawable) menu.getAdapter().getView(0, null, menu).getBackground()).getColor());

        // Back must undo the panel change and also move the highlight back to Home at position 0.
        landing.onBackPressed();
        idleUntil(() -> panel(landing) instanceof HomeFragment);
        assertEquals(0, ((MenuPrincipalAdapter) menu.getAdapter()).getSelectedPosition());
    }

    @Test
    public void withoutScheduleRowsAreSelectedByTheirCode() throws Exception {
        // With radio 2 the menu has only four rows, so position 2 is Contato; the fragment must
        // follow the row's entry rather than a fixed position.
        StubWebService.serve("2");
        LandingActivity landing = openLanding();
        ListView menu = menuList(landing);
        assertEquals(4, menu.getAdapter().getCount());

        menu.performItemClick(null, 2, menu.getAdapter().getItemId(2));
        idleUntil(() -> panel(landing) instanceof ContatosFragment);
        assertEquals(2, ((MenuPrincipalAdapter) menu.getAdapter()).getSelectedPosition());
    }

    @Test
    public void aboutRowShowsThePostedAboutPage() {
        LandingActivity landing = openLanding();
        // The options menu built on a tablet must not contain an item with id 5.
        MenuBuilder actionMenu = new MenuBuilder(landing);
        landing.onCreateOptionsMenu(actionMenu);
        assertNull(actionMenu.findItem(5));

        ListView menu = menuList(landing);
        menu.performItemClick(null, 4, menu.getAdapter().getItemId(4));
        idleUntil(() -> panel(landing) instanceof SobreFragment);
        PostRecordingWebView webView = Shadow.extract(panel(landing).getView().findViewById(R.id.webview));
        // Port 8091 is the default port of RadioWebService.
        assertEquals("http://localhost:8091/sobre", webView.postedUrl);
        // The body is form-encoded, with UTF-8 percent escapes for the accented letter and + for
        // the space in app_name; the body is also the failure message, so a mismatch shows what
        // was posted.
        assertTrue(webView.postedData, webView.postedData.contains("id=1&idioma=pt&app=android&app_name=R%C3%A1dios+Mobile"));
        assertEquals(4, ((MenuPrincipalAdapter) menu.getAdapter()).getSelectedPosition());
    }

    private static ListView menuList(LandingActivity landing) {
        // The menu fragment's root view is the ListView itself, hence the direct cast.
        return (ListView) landing.getSupportFragmentManager().findFragmentById(IdResources.menu_principal_fragment).getView();
    }

    private static android.support.v4.app.Fragment panel(LandingActivity landing) {
        // The fragment is looked up by its container each time, so this returns whichever fragment
        // currently fills ConteudoPanel.
        return landing.getSupportFragmentManager().findFragmentById(IdResources.ConteudoPanel);
    }
}
