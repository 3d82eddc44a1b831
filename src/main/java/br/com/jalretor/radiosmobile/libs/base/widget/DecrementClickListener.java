/*
 * Click listener for the picker's decrement control; each click calls the picker's decrement once.
 */
package br.com.jalretor.radiosmobile.libs.base.widget;

import android.view.View;

class DecrementClickListener implements View.OnClickListener {

	final NumberPicker picker;

	DecrementClickListener(NumberPicker picker) {
		this.picker = picker;
	}

	@Override
	public void onClick(View v) {
		picker.decrement();
	}

}
