/*
 * Dialog button listener that cancels the active sleep timer of its SleepFragment.
 */
package br.com.jalretor.radiosmobile.libs.base.fragments;

import android.content.DialogInterface;

/**
 * Attached to the sleep dialog's positive button only while a sleep alarm exists.
 */
class SleepCancelListener implements DialogInterface.OnClickListener {

    final SleepFragment sleepFragment;

    SleepCancelListener(SleepFragment sleepFragment) {
        this.sleepFragment = sleepFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        sleepFragment.cancelSleep();
    }

}
