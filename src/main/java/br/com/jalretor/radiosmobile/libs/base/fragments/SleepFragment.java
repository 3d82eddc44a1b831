/*
 * Dialog that sets, shows and cancels the sleep timer. A timer is an RTC_WAKEUP alarm whose
 * PendingIntent starts the app's service with the sleep action; because every call builds that
 * PendingIntent with the same request code and action, it always refers to one alarm, and its
 * existence tells whether sleep is on. The dialog also binds to the service: the service stores
 * the absolute sleep time, which feeds the countdown shown here, and startSleep and cancelSleep
 * update it while bound. The binding and the countdown are released in onDestroy.
 */
package br.com.jalretor.radiosmobile.libs.base.fragments;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import br.com.jalretor.radiosmobile.libs.base.R;
import br.com.jalretor.radiosmobile.libs.base.callback.PlayerControl;
import br.com.jalretor.radiosmobile.libs.base.service.StreamingBinder;
import br.com.jalretor.radiosmobile.libs.base.util.AppUtils;
import br.com.jalretor.radiosmobile.libs.base.widget.NumberPicker;

import com.actionbarsherlock.app.SherlockDialogFragment;

import java.util.Calendar;
import java.util.Locale;

public class SleepFragment extends SherlockDialogFragment implements ServiceConnection, AdapterView.OnItemClickListener {

    public static PendingIntent createSleepPendingIntent(Context context, int flag) {
        Intent it = AppUtils.createServiceIntent(context);
        it.setAction("br.com.jalretor.radiosmobile.libs.base.ACTION_EXECUTAR_SLEEP");
        // Request code 1 and the fixed action make each call match the same PendingIntent; the
        // flag only changes how an existing one is looked up or updated.
        return PendingIntent.getService(context, 1, it, flag);
    }

    private ServiceConnection connection;
    private boolean bound;
    private PlayerControl sleepCallback;

    TextView tvCountDown;
    private CountDownTimer countDownTimer;

    private TextView tvStatus;
    private ListView listView;
    private ArrayAdapter<String> adapter;

    /**
     * Example: 3,725,000 ms is 3725 s, giving 5 seconds, 62 % 60 = 2 minutes and 1 hour, shown as
     * 01:02:05. Hours wrap at 24, and Locale.US keeps the digits ASCII.
     */
    String formatTime(long millis) {
        int seconds = (int) (millis / 1000) % 60;
        int minutes = (int) ((millis / (1000 * 60)) % 60);
        int hours = (int) ((millis / (1000 * 60 * 60)) % 24);

        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
    }

    final void cancelSleep() {
        AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);

        PendingIntent pending = createSleepPendingIntent(getActivity(), 0);
        // Cancelling with a matching PendingIntent removes the scheduled alarm.
        alarmManager.cancel(pending);

        pending = createSleepPendingIntent(getActivity(), PendingIntent.FLAG_UPDATE_CURRENT);
        // Cancelling the PendingIntent itself makes the FLAG_NO_CREATE lookup in isSleepActive
        // return null, so the dialog then reports sleep as off.
        pending.cancel();

        // 0 means no timer; onServiceConnected starts a countdown only for values above 0. The
        // service is only told when it is connected.
        if (sleepCallback != null) {
            sleepCallback.setSleepTime(0);
        }

        AppUtils.showToast(getActivity(), getString(R.string.sleep_fragment_toast_desativado));
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    void startSleep(int minutes) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.MINUTE, minutes);
        // Absolute wall-clock time of the alarm in ms: for example minutes = 15 gives now +
        // 900,000 ms.
        long time = calendar.getTimeInMillis();

        AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);

        // setExact on KitKat and later because set() may be delivered late from that version on;
        // scheduling the same PendingIntent again replaces any earlier sleep alarm.
        if (AppUtils.isKitKatOrLater()) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, time, createSleepPendingIntent(getActivity(), 0));
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, time, createSleepPendingIntent(getActivity(), 0));
        }

        if (sleepCallback != null) {
            // The service keeps the absolute time, which onServiceConnected later turns into the
            // remaining countdown.
            sleepCallback.setSleepTime(time);
        }

        // The plural form is chosen by minutes, and minutes also fills the text.
        String opcao = getResources().getQuantityString(R.plurals.sleep_fragment_toast_ativado, minutes, minutes);
        AppUtils.showToast(getActivity(), opcao);
    }

    private boolean isSleepActive() {
        // FLAG_NO_CREATE returns the existing PendingIntent or null without creating one, so this
        // checks for a pending alarm without side effects.
        return createSleepPendingIntent(getActivity(), PendingIntent.FLAG_NO_CREATE) != null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppUtils.logDebug(getClass().getSimpleName(), "-->>onCreateDialog()");

        connection = this;
        Intent intent = AppUtils.createServiceIntent(getActivity());
        // Bound through the application context; onDestroy unbinds through the same context, and
        // bound records whether there is anything to unbind.
        bound = getActivity().getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.sleep_fragment, null);

        tvStatus = (TextView) view.findViewById(R.id.tvStatus);
        listView = (ListView) view.findViewById(R.id.listViewResultado);
        tvCountDown = (TextView) view.findViewById(R.id.tvCountDown);

        String[] opcoes = getResources().getStringArray(R.array.sleep_fragment_array_opcoes);

        adapter = new ArrayAdapter<String>(getActivity(), R.layout.sleep_lista_item, R.id.tvDia, opcoes);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        // Read once when the dialog is built; the status text, the countdown's visibility and the
        // cancel button all follow this one value.
        boolean sleepOn = isSleepActive();

        if (sleepOn) {
            tvStatus.setText(getString(R.string.sleep_fragment_status_ativado));
            tvCountDown.setVisibility(View.VISIBLE);
        } else {
            tvStatus.setText(getString(R.string.sleep_fragment_status_desativado));
            tvCountDown.setVisibility(View.GONE);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.sleep_fragment_title))
                .setView(view)
                .setNeutralButton(getString(R.string.sleep_fragment_botao_retornar), null);

        if (sleepOn) {
            builder.setPositiveButton(getString(R.string.sleep_fragment_cancelar_sleep), new SleepCancelListener(this));
        }

        return builder.create();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.logDebug(getClass().getSimpleName(), "-->>onDestroy()");
        // Unbinds only when bindService succeeded, and clears the flag first so a second call does
        // nothing.
        if (bound) {
            bound = false;
            getActivity().getApplicationContext().unbindService(connection);
        }
        if (countDownTimer != null) {
            // Stops the ticks, so the timer no longer writes into this dialog once it is
            // destroyed.
            countDownTimer.cancel();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Positions 0 to 6 map to fixed times of 15 to 120 minutes and 7 opens a custom picker, so
        // the order of sleep_fragment_array_opcoes must match these cases; higher positions do
        // nothing.
        switch (position) {
            case 0:
                startSleep(15);
                dismiss();
                break;
            case 1:
                startSleep(30);
                dismiss();
                break;
            case 2:
                startSleep(45);
                dismiss();
                break;
            case 3:
                startSleep(60);
                dismiss();
                break;
            case 4:
                startSleep(75);
                dismiss();
                break;
            case 5:
                startSleep(90);
                dismiss();
                break;
            case 6:
                startSleep(120);
                dismiss();
                break;
            case 7:
                LayoutInflater layoutInflater = getActivity().getLayoutInflater();
                View layout = layoutInflater.inflate(R.layout.sleep_fragment_picker, null);
                // The picker is handed to SleepConfirmListener, which reads its value only when
                // the confirm button is pressed.
                NumberPicker picker = (NumberPicker) layout.findViewById(R.id.SpinRate);

                new AlertDialog.Builder(getActivity())
                        .setView(layout)
                        .setTitle(getString(R.string.sleep_fragment_title_customizado))
                        .setNeutralButton(getString(R.string.sleep_fragment_botao_cancelar), null)
                        .setPositiveButton(getString(R.string.sleep_fragment_botao_confirmar), new SleepConfirmListener(this, picker))
                        .create()
                        .show();

                break;
            default:
                break;
        }
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder binder) {
        // The service must return a StreamingBinder for this cast to hold.
        sleepCallback = ((StreamingBinder) binder).getService();

        long sleepTime = sleepCallback.getSleepTime();
        // A sleep time of 0 means no timer, so no countdown starts.
        if (sleepTime > 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            long nowTime = calendar.getTimeInMillis();
            // Remaining time in ms: for example a sleep time 90,000 ms ahead of now gives 90,000,
            // which starts at 00:01:30.
            long lastTime = sleepTime - nowTime;

            AppUtils.logDebug(getClass().getSimpleName(), "sleepTime: " + String.valueOf(sleepTime));
            AppUtils.logDebug(getClass().getSimpleName(), "nowTime: " + String.valueOf(nowTime));
            AppUtils.logDebug(getClass().getSimpleName(), "lastTime: " + String.valueOf(lastTime));

            countDownTimer = new SleepCountDownTimer(this, lastTime, 1000);
            countDownTimer.start();
        }

    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // From here startSleep and cancelSleep set or clear the alarm only.
        sleepCallback = null;
    }

}
