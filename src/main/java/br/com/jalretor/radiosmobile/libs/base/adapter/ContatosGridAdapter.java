/*
 * Binds Contatos items to grid tiles that show a label and a logo drawable, each tile painted in
 * the item's own color. getView recycles tiles through a GridItemHolder kept in the view tag. It
 * then builds a StateListDrawable from the item's color string, using the plain color normally and
 * a half-transparent copy while pressed. The background is set through setBackground on newer
 * platforms and setBackgroundDrawable on older ones.
 */
package br.com.jalretor.radiosmobile.libs.base.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.jalretor.radiosmobile.libs.base.IdResources;
import br.com.jalretor.radiosmobile.libs.base.LayoutResources;
import br.com.jalretor.radiosmobile.libs.base.model.Contatos;
import br.com.jalretor.radiosmobile.libs.base.util.AppUtils;

import java.util.List;

public class ContatosGridAdapter extends BaseAdapter {

	private final List<Contatos> contatos;

    private final LayoutInflater inflater;

    public ContatosGridAdapter(Context context, List<Contatos> contatos) {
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

    @SuppressLint("NewApi")
    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Contatos contato = contatos.get(position);
		View rowView = convertView;
		// A new drawable is built on every bind, so a recycled tile never keeps the colors of the
		// item it showed before.
		StateListDrawable background = new StateListDrawable();
		GridItemHolder holder;
		
        if (rowView == null) {
            rowView = inflater.inflate(LayoutResources.contato_grid_item, parent, false);
            holder = new GridItemHolder();
            
            holder.labelView = (TextView) rowView.findViewById(IdResources.tvLabel);
            holder.logoView = (ImageView) rowView.findViewById(IdResources.imgLogo);
            
            rowView.setTag(holder);
        }
        else {
            holder = (GridItemHolder) rowView.getTag();
        }

        
        holder.labelView.setText(contato.getLabel());
        
        // An int drawable resource id, handed straight to setImageResource.
        int imageResource = contato.getIDImageDrawable();

    	holder.logoView.setImageResource(imageResource);
        
        // Must be in #RRGGBB form. Color.parseColor throws IllegalArgumentException on text it
        // cannot read, and a string that already carries alpha would grow to ten hex digits once
        // the pressed alpha is inserted.
        String color = contato.getBackground();
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(color));
        

        // Adds an alpha of 0x80 after the '#' for the pressed state
        String pressedColor = new StringBuilder(color).insert(1, "80").toString();
        // For #1E90FF this gives #801E90FF, the same hue about half transparent.
        ColorDrawable pressedDrawable = new ColorDrawable(Color.parseColor(pressedColor));
        
        // Only disabled and pressed states get a color. An enabled, unpressed tile matches neither
        // entry, so the drawable falls back to the first one that an empty state set matches: the
        // disabled entry, in the item's color.
        background.addState(new int[] { -android.R.attr.state_enabled }, colorDrawable);
        background.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled }, pressedDrawable);
        
        // setBackground exists only from API level 16, hence this branch and the NewApi lint
        // suppression on the method.
        if (AppUtils.isJellyBeanOrLater()) {
            rowView.setBackground(background);
        } else {
            rowView.setBackgroundDrawable(background);
        }
        

        return rowView;
	}

}
