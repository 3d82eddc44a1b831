/*
 * Countdown that shows the time left in the sleep dialog at each tick and, when it ends, shows a
 * toast and closes the dialog.
 */
package br.com.jalretor.radiosmobile.libs.base.fragments;

import android.os.CountDownTimer;

import br.com.jalretor.radiosmobile.libs.base.R;
import br.com.jalretor.radiosmobile.libs.base.util.AppUtils;

class SleepCountDownTimer extends CountDownTimer {

    final SleepFragment sleepFragment;

    /**
     * millisInFuture is the time left until the sleep alarm; SleepFragment passes a 1000 ms
     * interval, so the text changes once a second.
     */
    SleepCountDownTimer(SleepFragment sleepFragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.sleepFragment = sleepFragment;
    }

    @Override
    public void onFinish() {
        AppUtils.showToast(sleepFragment.getActivity(), sleepFragment.getString(R.string.sleep_fragment_toast_executado));
        sleepFragment.dismiss();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Writes to the dialog's countdown view, which is hidden when no sleep alarm was found as
        // the dialog opened.
        sleepFragment.tvCountDown.setText(sleepFragment.formatTime(millisUntilFinished));
    }

}
