/*
 * Lists PlaybackStatus entries as menu rows and highlights one selected row. The selection is a
 * position held in the adapter, starting at -1 for none. setSelectedPosition stores it and asks
 * the list to rebind. getView then gives the matching row the MenuAtivo text style and the
 * highlight color, and every other row MenuNormal on a transparent background. getSelectedId maps
 * the selected position back to that entry's code.
 */
package br.com.jalretor.radiosmobile.libs.base.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.jalretor.radiosmobile.libs.base.ColorResources;
import br.com.jalretor.radiosmobile.libs.base.IdResources;
import br.com.jalretor.radiosmobile.libs.base.LayoutResources;
import br.com.jalretor.radiosmobile.libs.base.StyleResources;
import br.com.jalretor.radiosmobile.libs.base.constants.PlaybackStatus;

import java.util.List;

public class MenuPrincipalAdapter extends BaseAdapter {

	private final List<PlaybackStatus> items;

    private final LayoutInflater inflater;
    
    private final Context context;
    
    private int selectedPosition;

    public MenuPrincipalAdapter(Context context, List<PlaybackStatus> items) {
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.selectedPosition = -1;
    }
    
    /**
     * Requires a position set through setSelectedPosition. With the initial -1, or any position
     * outside the list, items.get throws IndexOutOfBoundsException.
     */
    public int getSelectedId() {
    	return items.get(selectedPosition).getCode();
    }
    
    public void setSelectedPosition(int selectedPosition) {
    	this.selectedPosition = selectedPosition;
    	notifyDataSetChanged();
    }
    
    public int getSelectedPosition() {
    	return this.selectedPosition;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the entry's code as the row id, the same value getSelectedId returns for the
        // selected row.
        return items.get(position).getCode();
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PlaybackStatus item = items.get(position);
		View rowView = convertView;
		MenuItemHolder holder;
		
        if (rowView == null) {
            rowView = inflater.inflate(LayoutResources.menu_principal_item, parent, false);
            holder = new MenuItemHolder();
            
            holder.textView = (TextView) rowView.findViewById(IdResources.tvDia);
            
            rowView.setTag(holder);
        }
        else {
            holder = (MenuItemHolder) rowView.getTag();
        }

        holder.textView.setText(item.getMessage());
        
        // Both branches set the style and the background, since a recycled row may still carry the
        // highlight from the item it showed before.
        if (position == selectedPosition) {
        	holder.textView.setTextAppearance(context, StyleResources.MenuAtivo);
        	
        	rowView.setBackgroundColor(context.getResources()
                    .getColor(ColorResources.menu_principal_item_ativo));
        }
        else {
        	holder.textView.setTextAppearance(context, StyleResources.MenuNormal);
        	
        	rowView.setBackgroundColor(Color.TRANSPARENT);
        }

        return rowView;
	}

}
