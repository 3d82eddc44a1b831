/*
 * Runnable that repeats steps while the picker is held down, stepping once per run and
 * rescheduling itself with a shrinking delay.
 */
package br.com.jalretor.radiosmobile.libs.base.widget;

class RepeatUpdater implements Runnable {

	final NumberPicker picker;

	RepeatUpdater(NumberPicker picker) {
		this.picker = picker;
	}

	@Override
	public void run() {

		if (picker.direction > 0) {
			picker.increment();
		} else if (picker.direction < 0) {
			picker.decrement();
		}

		if (picker.direction != 0) {
			picker.handler.postDelayed(picker.repeatRunnable, picker.currentDelay);
			// The reduction comes after posting, so it shortens later repeats, down to a floor of
			// 40 ms; once direction returns to 0 the chain stops and the delay resets to
			// initialDelay.
			picker.currentDelay = picker.currentDelay - picker.delayDecrement;

			if (picker.currentDelay < 40) {
				picker.currentDelay = 40;
			}
		} else {
			picker.currentDelay = picker.initialDelay;
		}
	}
}
