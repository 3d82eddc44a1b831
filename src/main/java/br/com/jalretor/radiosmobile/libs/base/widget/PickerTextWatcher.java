/*
 * Text watcher that keeps the picker's value in step with typed text. After each edit it parses
 * the text, clamps the number to minValue..maxValue and notifies the value listener; unparsable
 * text leaves the value unchanged.
 */
package br.com.jalretor.radiosmobile.libs.base.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

class PickerTextWatcher implements TextWatcher {

	final NumberPicker picker;

	PickerTextWatcher(NumberPicker picker) {
		this.picker = picker;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		int currentValue = picker.value;

		try {
			picker.value = Integer.parseInt(s.toString());

			// With a range of 0..59, for example, typing 75 stores 59 and typing -3 stores 0. The
			// text itself is not rewritten here.
			if (picker.value > picker.maxValue) {
				picker.value = picker.maxValue;
			} else if (picker.value < picker.minValue) {
				picker.value = picker.minValue;
			}

			if (picker.onValueChangedListener != null) {
				picker.onValueChangedListener.onValueChanged(picker, picker.value);
			}
		} catch (NumberFormatException e) {
			picker.value = currentValue;
			// leaves to the previous value
			Log.d("NumberPicker", "NumberPicker.buildValueText: bad value");
		}
	}

}
