/*
 * Adapter for the side menu list: each entry of a string array becomes a row with its text and,
 * for the first three positions, a built-in system icon. Rows are recycled through a ViewHolder
 * stored as the view tag, so view lookups happen only when a row is first inflated.
 */
package br.com.valvalia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class MenuLateralListAdapter extends BaseAdapter {
	
	private Context contexto;
	private String[] lista;
	private LayoutInflater inflater;

    public MenuLateralListAdapter(Context context, String[] lista) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.lista = lista;
        contexto = context;
    }

    @Override
    public int getCount() {
        return lista.length;
    }

    @Override
    public Object getItem(int position) {
        return lista[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    /**
     * getDrawable(int) is deprecated, hence the suppression.
     */
    @SuppressWarnings("deprecation")
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	
    	ViewHolder viewHolder;
        String item = lista[position];
         
        // A null convertView means no row is available for reuse, so a new one is inflated and its
        // holder attached; otherwise the holder is taken back from the tag.
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.menu_lateral_item, null);
             
            viewHolder = new ViewHolder();
            viewHolder.txvItemMenuLateral = convertView.findViewById(R.id.txvItemMenuLateral);
            viewHolder.imgMenuLateral = convertView.findViewById(R.id.imgMenuLateral);
             
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
         
        viewHolder.txvItemMenuLateral.setText(item);
         
        // Icons are tied to positions, not to the text, so reordering the array changes which
        // label gets which icon. From position 3 on, the image stays as the layout or the reused
        // row left it.
        switch (position) {
		case 0:
			 viewHolder.imgMenuLateral.setImageDrawable(contexto.getResources().getDrawable(android.R.drawable.ic_menu_sort_alphabetically));
			break;
			
		case 1:
			viewHolder.imgMenuLateral.setImageDrawable(contexto.getResources().getDrawable(android.R.drawable.ic_menu_myplaces));
			break;
			
		case 2:
			viewHolder.imgMenuLateral.setImageDrawable(contexto.getResources().getDrawable(android.R.drawable.ic_menu_manage));
			break;

		default:	
			break;
		}
        
        
         
        return convertView;
    }
     
    static class ViewHolder {
        public TextView txvItemMenuLateral;
        public ImageView imgMenuLateral;
    }

	
}
