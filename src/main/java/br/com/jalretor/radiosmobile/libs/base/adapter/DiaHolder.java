package br.com.jalretor.radiosmobile.libs.base.adapter;

import android.widget.TextView;

/**
 * Caches the day row's text view; kept as the row's tag.
 */
class DiaHolder {

    TextView diaView;
	
}
