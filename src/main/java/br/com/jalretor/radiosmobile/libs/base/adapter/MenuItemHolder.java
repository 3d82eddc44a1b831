/*
 * Caches a menu row's single TextView for reuse on rebind.
 */
package br.com.jalretor.radiosmobile.libs.base.adapter;

import android.widget.TextView;

class MenuItemHolder {

    TextView textView;
	
}
