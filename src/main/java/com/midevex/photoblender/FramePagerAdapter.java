/*
 * Pager adapter with one page per entry of MainActivity.frameDrawables; each page is inflated from
 * pager_item with its image view set to that drawable. Pages are created when the pager asks for
 * them and removed when it discards them.
 */
package com.midevex.photoblender;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class FramePagerAdapter extends PagerAdapter {
    Context context;
    LayoutInflater inflater;

    public FramePagerAdapter (Context context) {
        this.context = context;
         inflater = (LayoutInflater)this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        return MainActivity.frameDrawables.length;
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are matched by identity, and the cast requires pager_item's root to be a
        // LinearLayout, since instantiateItem returns that root as the page key.
        return view == ((LinearLayout) object);
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
         View itemView = inflater.inflate(R.layout.pager_item, container, false);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.imageView);
        imageView.setImageResource(MainActivity.frameDrawables[position]);
        container.addView(itemView);
        return itemView;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
