/*
 * Dialog button listener that takes the minutes chosen on a NumberPicker, starts the sleep timer
 * with them and closes the sleep dialog.
 */
package br.com.jalretor.radiosmobile.libs.base.fragments;

import android.content.DialogInterface;

import br.com.jalretor.radiosmobile.libs.base.widget.NumberPicker;

class SleepConfirmListener implements DialogInterface.OnClickListener {

    final SleepFragment sleepFragment;

    private final NumberPicker picker;

    SleepConfirmListener(SleepFragment sleepFragment, NumberPicker picker) {
        this.sleepFragment = sleepFragment;
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Read when the button is pressed, so the value is the one on the picker at that moment.
        int selected = picker.getValue();
        sleepFragment.startSleep(selected);
        sleepFragment.dismiss();
    }

}
