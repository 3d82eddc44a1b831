/*
 * Long-press listener that sets the picker's repeat direction to -1. Returning false leaves the
 * long press unconsumed, so a click can still follow on release.
 */
package br.com.jalretor.radiosmobile.libs.base.widget;

import android.view.View;

class DecrementLongClickListener implements View.OnLongClickListener {

	final NumberPicker picker;

	DecrementLongClickListener(NumberPicker picker) {
		this.picker = picker;
	}

	@Override
	public boolean onLongClick(View v) {
		picker.setRepeatDirection(-1);
		return false;
	}

}
