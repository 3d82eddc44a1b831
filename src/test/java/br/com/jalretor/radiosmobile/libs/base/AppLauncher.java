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
        System.out.println("Player bar: " + barText(landing));
        ActionBar actionBar = landing.getSupportActionBar();
        StringBuilder tabs = new StringBuilder();
        for (int i = 0; i < actionBar.getTabCount(); i++) {
            tabs.append(i == actionBar.getSelectedNavigationIndex() ? " [" : " ").append(actionBar.getTabAt(i).getText())
                    .append(i == actionBar.getSelectedNavigationIndex() ? "]" : "");
        }
        System.out.println("Tabs:" + tabs);
        String shown = null;
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end;) {
            idleUntil(() -> true);
            String text = barText(landing);
            if (!text.equals(shown)) {
                shown = text;
                int icon = barIcon(landing);
                System.out.println("Player bar: " + text + " ["
                        + (icon == PlayerState.STOP ? "STOP" : icon == PlayerState.PLAY ? "PLAY" : "ERRO") + "]");
            }
        }
    }
}
