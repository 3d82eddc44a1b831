/*
 * Drives the contact tab of the landing screen through Robolectric: each test taps a tile of the
 * twelve-tile grid, answers the dialog the tap shows, and checks the intent the activity then
 * starts or the toast it shows instead. The setup selects tab 3 before each test and keeps its
 * grid, which the small helpers below read and tap. Handlers for a scheme are registered with
 * install only inside the tests that need them, so each check runs in a known state of available
 * intents. started() consumes each recorded intent, so its assertions must follow the order in
 * which the taps were made.
 */
package br.com.jalretor.radiosmobile.libs.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import br.com.jalretor.radiosmobile.libs.base.activity.LandingActivity;

/** The contact grid, its dialogs and the intents they start. */
public class ContactsTest extends AppTestCase {

    private LandingActivity landing;
    private GridView grid;

    @Before
    public void openContacts() {
        landing = openLanding();
        landing.getSupportActionBar().setSelectedNavigationItem(3);
        grid = (GridView) tabPage(landing, 3);
    }

    @Test
    public void tilesShowTheirGroupColourIconAndPressedColour() {
        assertEquals(12, grid.getAdapter().getCount());
        View tile = grid.getAdapter().getView(0, null, grid);
        assertEquals("E-mail", ((TextView) tile.findViewById(IdResources.tvLabel)).getText().toString());
        assertEquals(R.drawable.contato_email, icon(tile));
        tile.setPressed(true);
        // Pressed and normal states use the same colour 1565C0, with alpha 0x80 while pressed and
        // 0xFF otherwise, so getCurrent has to be read again after each setPressed.
        assertEquals(0x801565C0, ((ColorDrawable) tile.getBackground().getCurrent()).getColor());
        tile.setPressed(false);
        assertEquals(0xFF1565C0, ((ColorDrawable) tile.getBackground().getCurrent()).getColor());

        // Tile 11 has no icon of its own and falls back to contato_default; its dialog shows only
        // a message, with the positive button hidden.
        assertEquals(R.drawable.contato_default, icon(grid.getAdapter().getView(11, null, grid)));
        tap(11);
        assertEquals("Pager 1234", shadowOf(dialog()).getMessage().toString());
        assertEquals(View.GONE, dialog().getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
    }

    @Test
    public void listRowsMailDialAndText() throws Exception {
        tap(0);
        // Tile 0 opens a list dialog; row 1 is the e-mail address, whose intent reaches the
        // activity wrapped in a chooser and carries the address and subject.
        shadowOf(dialog()).clickOnItem(1);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("comercial@radioexemplo.com.br", mail.getData().getSchemeSpecificPart());
        assertEquals("Contato pelo app", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // Handlers for tel and smsto are registered before the phone and SMS rows are tapped, and
        // the intents started for them are the dial and send intents themselves, with no chooser
        // around them.
        install("dialer", Intent.ACTION_DIAL, "tel");
        install("messages", Intent.ACTION_SENDTO, "smsto");
        tap(1);
        shadowOf(dialog()).clickOnItem(0);
        assertEquals("tel:1133334444", started().getDataString());
        tap(2);
        shadowOf(dialog()).clickOnItem(0);
        assertEquals("smsto:11999990000", started().getDataString());
        tap(8);
        confirm(dialog());
        // peekNextStartedActivity leaves the intent in the queue, so the started() call below
        // reads the same dial intent.
        assertEquals(Intent.ACTION_DIAL, shadowOf(landing).peekNextStartedActivity().getAction());
        assertEquals("tel:11999991111", started().getDataString());
    }

    @Test
    public void siteOpensInABrowserOrTellsThereIsNone() throws Exception {
        // No handler for http is registered yet, so confirming the site dialog shows the chooser
        // error toast.
        tap(3);
        confirm(dialog());
        assertEquals(app.getString(StringResources.contato_intent_chooser_erro), ShadowToast.getTextOfLatestToast());

        install("browser", Intent.ACTION_VIEW, "http");
        tap(3);
        confirm(dialog());
        assertEquals("http://www.radioexemplo.com.br", started().getDataString());
    }

    @Test
    public void socialNetworksOpenTheirAppOrTheWebAndSkypeOffersItsInstall() throws Exception {
        // Tile positions and web pages are parallel arrays: tile 4 opens the first page and tile 9
        // the last.
        int[] tiles = {4, 5, 6, 7, 9};
        String[] pages = {"https://www.facebook.com/radioexemplo", "https://twitter.com/radioexemplo",
                "https://plus.google.com/+RadioExemplo", "https://instagram.com/radioexemplo",
                "https://www.youtube.com/user/radioexemplo"};
        for (int i = 0; i < tiles.length; i++) {
            tap(tiles[i]);
            confirm(dialog());
            Intent chooser = started();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals(pages[i], ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
        }

        // Once a package answers fb links, tile 4 starts that app directly, with its package set,
        // instead of the web chooser.
        install("com.facebook.katana", Intent.ACTION_VIEW, "fb");
        tap(4);
        confirm(dialog());
        Intent facebook = started();
        assertEquals("fb://page/radioexemplo", facebook.getDataString());
        assertEquals("com.facebook.katana", facebook.getPackage());

        install("store", Intent.ACTION_VIEW, "market");
        // Tile 10 asks for confirmation and then shows the skype error dialog, whose own
        // confirmation opens the store page for com.skype.raider through the market handler
        // installed just before.
        tap(10);
        confirm(dialog());
        assertEquals(app.getString(StringResources.contato_dialog_skype_error_message), shadowOf(dialog()).getMessage().toString());
        confirm(dialog());
        assertEquals("market://details?id=com.skype.raider", started().getDataString());
    }

    private void tap(int position) {
        // Position and item id are passed as the same number, with no view.
        grid.performItemClick(null, position, position);
    }

    private static AlertDialog dialog() {
        // Returns the most recently shown dialog, so it has to be called right after the tap or
        // confirmation whose dialog is wanted.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private Intent started() {
        // Removes and returns the oldest intent the activity has started, or null when none is
        // left.
        return shadowOf(landing).getNextStartedActivity();
    }

    private static int icon(View tile) {
        // Reads the resource id that the tile's logo drawable was created from, which can be
        // compared with R.drawable constants.
        return shadowOf(((ImageView) tile.findViewById(IdResources.imgLogo)).getDrawable()).getCreatedFromResId();
    }

    private void install(String packageName, String action, String scheme) throws Exception {
        // Builds a filter for exactly one action and one data scheme and hands it to the inherited
        // install for the given package name.
        IntentFilter filter = new IntentFilter(action);
        filter.addDataScheme(scheme);
        install(packageName, filter);
    }
}
