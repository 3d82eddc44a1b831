/*
 * Binds a list of Contato items to two-line rows from the platform simple_list_item_2 layout. Each
 * contact's value goes on the first line (text1) and its label on the second (text2). getView
 * inflates a row only when no recycled view is passed in. It stores a ContatoHolder in the view's
 * tag, so later binds reuse the TextViews it already looked up.
 */
package br.com.jalretor.radiosmobile.libs.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.jalretor.radiosmobile.libs.base.model.Contato;

import java.util.List;

public class ContatoAdapter extends BaseAdapter {

	private final List<Contato> contatos;

    private final LayoutInflater inflater;

    /**
     * The caller's list is kept by reference, so changes to it show only after the adapter is told
     * its data changed.
     */
    public ContatoAdapter(Context context, List<Contato> contatos) {
        this.contatos = contatos;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return contatos.size();
    }

    @Override
    public Object getItem(int position) {
        return contatos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Contato contato = contatos.get(position);
		View rowView = convertView;
		ContatoHolder holder;
		
        if (rowView == null) {
            rowView = inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
            holder = new ContatoHolder();
            
            holder.valueText = (TextView) rowView.findViewById(android.R.id.text1);
            holder.labelText = (TextView) rowView.findViewById(android.R.id.text2);
            
            rowView.setTag(holder);
        }
        else {
            holder = (ContatoHolder) rowView.getTag();
        }

        holder.labelText.setText(contato.getLabel());
		holder.valueText.setText(contato.getValueText());

        return rowView;
	}

}
