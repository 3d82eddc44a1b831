/*
 * Caches a contact row's two TextViews so rebinding skips findViewById.
 */
package br.com.jalretor.radiosmobile.libs.base.adapter;

import android.widget.TextView;

class ContatoHolder {

	TextView labelText;

    TextView valueText;
	
}
