/*
 * Base class for the app's Robolectric tests. Before each test it starts the stub web service,
 * then builds and creates one StreamingService and registers its binder. Every bindService call
 * for that component from the activities therefore connects to this same instance, and after each
 * test that instance is destroyed. Helpers launch the app as Android would, follow started
 * activities, press dialog buttons, and read the player bar, the pager pages and the foreground
 * notification. idleUntil is the only way these helpers wait: it runs the main looper and sleeps
 * so background threads can post their results.
 */
package br.com.jalretor.radiosmobile.libs.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.function.BooleanSupplier;

import br.com.jalretor.radiosmobile.libs.base.activity.ControllerActivity;
import br.com.jalretor.radiosmobile.libs.base.activity.LandingActivity;
import br.com.jalretor.radiosmobile.libs.base.activity.MainApplication;
import br.com.jalretor.radiosmobile.libs.base.service.StreamingService;

/**
 * The host's part: the stub web service, the streaming service with its binder registered, and
 * the launcher activity started as Android starts it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected Application app;
    protected ServiceController<StreamingService> serviceController;
    protected StreamingService service;

    @Before
    public void startHost() throws Exception {
        StubWebService.serve("1");
        MainApplication.setSessionId(0L);
        app = RuntimeEnvironment.getApplication();
        serviceController = Robolectric.buildService(StreamingService.class).create();
        service = serviceController.get();
        // Robolectric hands this binder to any bindService call for the component, so activities
        // that bind reach service rather than a new instance.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, StreamingService.class), service.onBind(null));
    }

    @After
    public void stopHost() {
        // Runs onDestroy on the instance built in startHost, once per test.
        serviceController.destroy();
    }

    /** Starts the manifest's launcher and returns the intent it starts once the radio is loaded or not. */
    protected Intent launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Guards the manifest: its launcher entry must be ControllerActivity.
        assertEquals(ControllerActivity.class.getName(), launcher.getComponent().getClassName());
        return nextStartedActivity(Robolectric.buildActivity(ControllerActivity.class, launcher).setup().get());
    }

    /** Starts LandingActivity with the intent ControllerActivity sent. */
    protected LandingActivity openLanding() {
        return Robolectric.buildActivity(LandingActivity.class, launch()).setup().get();
    }

    /** Installs an app whose activity handles the filter. */
    protected void install(String packageName, IntentFilter filter) throws Exception {
        ComponentName activity = new ComponentName(packageName, packageName + ".Main");
        // Implicit activity intents only match filters that carry CATEGORY_DEFAULT, so it is added
        // here. The activity is named after the package plus .Main, for example messenger.Main.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(activity);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(activity, filter);
    }

    protected static Intent nextStartedActivity(Activity activity) {
        // peek leaves the intent queued while the condition is polled; get then removes it, so
        // each call consumes exactly one started activity.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps the dialog's positive button and lets what it starts run. */
    protected static void confirm(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A condition that is already true just runs the main looper twice.
        idleUntil(() -> true);
    }

    protected String notificationText() {
        // Content text of the last notification the service put in the foreground.
        return shadowOf(shadowOf(service).getLastForegroundNotification()).getContentText().toString();
    }

    /** The view of the phone tab page at the position, as the pager tags it. */
    protected static View tabPage(FragmentActivity activity, int position) {
        // FragmentPagerAdapter tags its pages android:switcher:<pager id>:<position>; for example,
        // position 1 gives android:switcher:<viewPager id>:1. A page not yet created gives null,
        // and getView then throws.
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + IdResources.viewPager + ":" + position).getView();
    }

    protected static View playerBar(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(IdResources.player_barra_fragment).getView();
    }

    protected static String barText(FragmentActivity activity) {
        return ((TextView) playerBar(activity).findViewById(IdResources.tvDia)).getText().toString();
    }

    protected static int barIcon(FragmentActivity activity) {
        ImageButton button = (ImageButton) playerBar(activity).findViewById(IdResources.btnPlayer);
        // The resource the drawable was loaded from, comparable with PlayerState.PLAY, STOP and
        // ERROR.
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    /**
     * Runs the main looper, letting background work report to it, until the condition holds; then
     * once more, for what that work posted before the condition came true.
     */
    protected static void idleUntil(BooleanSupplier condition) {
        // A 20 s deadline on the wall clock, because background threads run in real time.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // idle runs every task queued on the main looper, including results just posted by
            // background threads.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            // Fails the test with "timed out" once 20 s have passed without the condition holding.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // A short real sleep, so background threads get time to finish and post to the
                // looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
