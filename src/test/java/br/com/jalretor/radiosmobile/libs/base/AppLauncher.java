/*
 * Runnable start-up rather than a check. It opens the main screen through AppTestCase, prints the
 * radio name and the tabs, waits for the player bar to settle, then prints the bar's text and
 * icon.
 */
package br.com.jalretor.radiosmobile.libs.base;

import com.actionbarsherlock.app.ActionBar;

import org.junit.Test;

import br.com.jalretor.radiosmobile.libs.base.activity.LandingActivity;
import br.com.jalretor.radiosmobile.libs.base.constants.PlayerState;

/**
 * The app's start under Robolectric: mvn -B test -Dtest=AppLauncher. Loads the radio from the stub
 * web service, opens the main screen and prints what it shows while the stream plays.
 */
public class AppLauncher extends AppTestCase {

    @Test
    public void start() {
        LandingActivity landing = openLanding();
        ActionBar actionBar = landing.getSupportActionBar();
        StringBuilder tabs = new StringBuilder();
        for (int i = 0; i < actionBar.getTabCount(); i++) {
            // Example: tabs A and B with index 0 selected print " [A] B".
            boolean selected = i == actionBar.getSelectedNavigationIndex();
            tabs.append(selected ? " [" : " ").append(actionBar.getTabAt(i).getText()).append(selected ? "]" : "");
        }
        System.out.println("Radio: " + landing.getConfig().getNome());
        System.out.println("Tabs:" + tabs);

        String loading = app.getString(StringResources.player_service_carregando_audio);
        // Waits until the bar shows neither the loading text nor the radio name, that is, a later
        // status; idleUntil fails after 20 s otherwise.
        idleUntil(() -> !barText(landing).equals(loading) && !barText(landing).equals(landing.getConfig().getNome()));
        int icon = barIcon(landing);
        // Any icon other than STOP or PLAY prints ERRO.
        System.out.println("Player bar: " + barText(landing) + " ["
                + (icon == PlayerState.STOP ? "STOP" : icon == PlayerState.PLAY ? "PLAY" : "ERRO") + "]");
    }
}
