/*
 * Callback contract between the content screens and the activity that hosts them.
 */
package br.com.jalretor.radiosmobile.libs.base.callback;

import android.os.Bundle;

/**
 * Host of the content fragments: swaps the content panel and marks the menu entry of the shown
 * screen.
 */
public interface Navigator {

	void switchContent(Class<?> klass, Bundle args, boolean backStack);

	void selectMenuItem(long id);
}
