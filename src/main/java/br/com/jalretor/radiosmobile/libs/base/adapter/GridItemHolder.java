/*
 * Caches a grid tile's label and logo views for reuse.
 */
package br.com.jalretor.radiosmobile.libs.base.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class GridItemHolder {

    TextView labelView;

    ImageView logoView;
	
}
