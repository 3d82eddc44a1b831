package br.com.jalretor.radiosmobile.libs.base.widget;

import android.view.MotionEvent;
import android.view.View;

class IncrementTouchListener implements View.OnTouchListener {

	final NumberPicker picker;

	IncrementTouchListener(NumberPicker picker) {
		this.picker = picker;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			// Release or a cancelled gesture passes 0. Returning false lets click and long-click
			// handlers still see the event.
			picker.setRepeatDirection(0);
		}
		return false;
	}

}
