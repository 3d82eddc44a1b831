/*
 * Builds its three children in code: a + button, a numeric EditText and a - button, stacked
 * vertically. Taps call increment or decrement, the long-press and touch listeners drive
 * setRepeatDirection, and repeatRunnable performs the repeated steps through handler. The step
 * methods compare against value but only write the text, so value must be updated from the text
 * for the range checks to move.
 */
package br.com.jalretor.radiosmobile.libs.base.widget;

import android.content.Context;
import android.os.Handler;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Number field between a "+" and a "-" button. A tap steps the value by one within the range; a
 * long press repeats the step, faster and faster, until the button is released.
 */
public class NumberPicker extends LinearLayout {

	int value = 1;
	int minValue = 1;
	/**
	 * The default range is 1 to 999: at 999 increment does nothing, and at 1 decrement does
	 * nothing.
	 */
	int maxValue = 999;
	OnValueChangeListener onValueChangedListener;

	/**
	 * Repeat direction: 1 increments, -1 decrements, 0 stops.
	 */
	int direction;
	/**
	 * Created during construction, so it posts to the looper of the thread that builds the view.
	 */
	final Handler handler = new Handler();
	final Runnable repeatRunnable = new RepeatUpdater(this);
	long initialDelay = 100;
	long currentDelay = initialDelay;
	long delayDecrement = 20;

	private final EditText valueText;

	public NumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);

		Button incrementButton = new Button(context);
		incrementButton.setText("+");
		incrementButton.setOnClickListener(new IncrementClickListener(this));
		incrementButton.setOnLongClickListener(new IncrementLongClickListener(this));
		incrementButton.setOnTouchListener(new IncrementTouchListener(this));

		valueText = new EditText(context);
		valueText.setInputType(InputType.TYPE_CLASS_NUMBER);
		valueText.setGravity(Gravity.CENTER);
		// Set before the watcher is added, so the initial 1 notifies no one.
		valueText.setText(String.valueOf(value));
		valueText.addTextChangedListener(new PickerTextWatcher(this));

		Button decrementButton = new Button(context);
		decrementButton.setText("-");
		decrementButton.setOnClickListener(new DecrementClickListener(this));
		decrementButton.setOnLongClickListener(new DecrementLongClickListener(this));
		decrementButton.setOnTouchListener(new DecrementTouchListener(this));

		// The order of addView fixes the layout: + on top, then the field, then -.
		addView(incrementButton);
		addView(valueText);
		addView(decrementButton);
	}

	/**
	 * Shows the value; the text watcher stores it and tells the listener.
	 */
	void increment() {
		if (value < maxValue) {
			valueText.setText(String.valueOf(value + 1));
		}
	}

	void decrement() {
		if (value > minValue) {
			valueText.setText(String.valueOf(value - 1));
		}
	}

	/**
	 * Starts repeating in the given direction, or stops with 0.
	 */
	void setRepeatDirection(int direction) {
		this.direction = direction;
		if (direction != 0) {
			// Each nonzero call posts repeatRunnable once more; 0 posts nothing.
			handler.post(repeatRunnable);
		}
	}

	public int getValue() {
		return value;
	}
}
