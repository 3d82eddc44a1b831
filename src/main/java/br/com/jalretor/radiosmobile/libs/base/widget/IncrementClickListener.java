/*
 * Click listener for the picker's increment control; each click calls the picker's increment once.
 */
package br.com.jalretor.radiosmobile.libs.base.widget;

import android.view.View;

class IncrementClickListener implements View.OnClickListener {

	final NumberPicker picker;

	IncrementClickListener(NumberPicker picker) {
		this.picker = picker;
	}

	@Override
	public void onClick(View v) {
		picker.increment();
	}

}
