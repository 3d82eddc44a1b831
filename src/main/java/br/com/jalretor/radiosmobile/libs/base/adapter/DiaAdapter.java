/*
 * Shows a list of plain day strings, one per row, in the tvDia text view of the
 * programacao_dia_item layout. Rows are inflated only when the list view supplies no recycled
 * view. A DiaHolder stored in the view tag keeps the TextView, so rebinding just sets the new
 * text.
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

import java.util.List;

public class DiaAdapter extends BaseAdapter {

	private final List<String> dias;

    private final LayoutInflater inflater;

    /**
     * Holds the caller's list itself and never copies it, so the adapter must be notified after
     * the list changes.
     */
    public DiaAdapter(Context context, List<String> dias) {
        this.dias = dias;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return dias.size();
    }

    @Override
    public Object getItem(int position) {
        return dias.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, so an item's id changes if the list is reordered.
        return position;
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String dia = dias.get(position);
		View rowView = convertView;
		DiaHolder holder;
		
        if (rowView == null) {
            rowView = inflater.inflate(LayoutResources.programacao_dia_item, parent, false);
            holder = new DiaHolder();
            
            holder.diaView = (TextView) rowView.findViewById(IdResources.tvDia);
            
            rowView.setTag(holder);
        }
        else {
            holder = (DiaHolder) rowView.getTag();
        }

        holder.diaView.setText(dia);

        return rowView;
	}

}
