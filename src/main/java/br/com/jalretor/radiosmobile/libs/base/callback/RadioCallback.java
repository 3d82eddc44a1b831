/*
 * Result callback for loading a radio, with one method for each outcome.
 */
package br.com.jalretor.radiosmobile.libs.base.callback;

import br.com.jalretor.radiosmobile.libs.base.model.Radio;

/**
 * Host of RadioFragment: receives the loaded radio, or a clear when loading failed.
 */
public interface RadioCallback {

	void onClear();

	void onRadioSelected(Radio radio);
}
