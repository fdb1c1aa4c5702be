/*
 * List adapter for the navigation drawer, where each row shows a NavItem's name and icon, sized
 * from two pixel bases passed to the constructor. Row views are recycled through a NavViewHolder
 * kept in the view's tag, so inflation and sizing happen only for new rows.
 */
package com.midevex.photoblender.navigation;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midevex.photoblender.R;

import java.util.List;

public final class NavAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private List items;
        /**
         * Pixel bases from which the row height and icon size are derived, rather than the sizes
         * themselves.
         */
        int iconSize, rowHeight;

        /**
         * Both bases are in pixels.
         */
        public NavAdapter(Context context, List items,int iconSize,int rowHeight){
                this.inflater = (LayoutInflater) context
                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                this.items = items;
                this.iconSize = iconSize;
                this.rowHeight = rowHeight;
        }

        @Override
        public int getCount() {
                return items.size();
        }

        @Override
        public Object getItem(int position) {
                // Returns the position itself rather than the NavItem object.
                return position;
        }

        @Override
        public long getItemId(int position) {
                return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
                NavViewHolder holder; 
                
                if (view == null) {
                        holder = new NavViewHolder();

                        view = inflater.inflate(R.layout.adapter_nav_listview_with_text_image, parent, false);
                        
                        RelativeLayout rl_custom = (RelativeLayout)view.findViewById(R.id.custom) ;
        		// Row height is a thirteenth of rowHeight; for example, 1920 px gives 147 px after
        		// integer division.
        		rl_custom.getLayoutParams().height = rowHeight/13;
        		
                        holder.label = (TextView) view.findViewById(R.id.textView);
                        holder.icon = (ImageView) view.findViewById(R.id.imageView);   
        		// Icons are square, a twelfth of iconSize on each side; 1080 px gives 90 px.
        		holder.icon.getLayoutParams().width = iconSize/12;
        		holder.icon.getLayoutParams().height = iconSize/12;   
       
                        
                        view.setTag(holder);
                } else {
                        // Recycled rows reuse their holder and keep the sizes set when they were
                        // first inflated.
                        holder = (NavViewHolder) view.getTag();       
                        
                }
                
                
                // Items must be NavItem instances, because the raw List is cast on each bind.
                holder.label.setText(((NavItem)items.get(position)).getName());
                holder.icon.setImageResource(((NavItem)items.get(position)).getImageId());
                Log.e("length",""+position);
                return view;
        }

}
