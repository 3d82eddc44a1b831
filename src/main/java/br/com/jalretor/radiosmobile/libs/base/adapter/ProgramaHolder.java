/*
 * Caches a schedule row's three TextViews for reuse on rebind.
 */
package br.com.jalretor.radiosmobile.libs.base.adapter;

import android.widget.TextView;

class ProgramaHolder {

    TextView horarioView;

    TextView tituloView;
    
    TextView descricaoView;
	
}
