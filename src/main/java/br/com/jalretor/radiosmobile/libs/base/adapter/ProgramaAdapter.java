/*
 * Shows Programa entries as rows with three text fields filled from getHorario, getTitulo and
 * getDescricao. A row is inflated from programacao_item only when none is recycled. A
 * ProgramaHolder in the view tag keeps the three looked-up TextViews for later binds.
 */
package br.com.jalretor.radiosmobile.libs.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.jalretor.radiosmobile.libs.base.IdResources;
import br.com.jalretor.radiosmobile.libs.base.LayoutResources;
import br.com.jalretor.radiosmobile.libs.base.model.Programa;

import java.util.List;

public class ProgramaAdapter extends BaseAdapter {

	private final List<Programa> programas;

    private final LayoutInflater inflater;

    /**
     * The list is used by reference, so it must not change without the adapter being notified.
     */
    public ProgramaAdapter(Context context, List<Programa> programas) {
        this.programas = programas;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return programas.size();
    }

    @Override
    public Object getItem(int position) {
        return programas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the id, while getItem returns the Programa itself.
        return position;
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Programa programa = programas.get(position);
		View rowView = convertView;
		ProgramaHolder holder;
		
        // Lookups happen only here, on a fresh inflate. A recycled row reuses the holder from its
        // tag, which is why all three fields are reset below on every bind.
        if (rowView == null) {
            rowView = inflater.inflate(LayoutResources.programacao_item, parent, false);
            holder = new ProgramaHolder();
            
            holder.horarioView = (TextView) rowView.findViewById(IdResources.tvHorario);
            holder.tituloView = (TextView) rowView.findViewById(IdResources.tvPrograma);
            holder.descricaoView = (TextView) rowView.findViewById(IdResources.tvDescricao);
            
            rowView.setTag(holder);
        }
        else {
            holder = (ProgramaHolder) rowView.getTag();
        }

        holder.horarioView.setText(programa.getHorario());
        holder.tituloView.setText(programa.getTitulo());
        holder.descricaoView.setText(programa.getDescricao());

        return rowView;
	}

}
