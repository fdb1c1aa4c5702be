/*
 * List adapter for the right column of the more-apps screen, backed by MoreAppsActivity's static
 * rightColumnApps list. Each row uses the appincardview layout with a square icon one third of the
 * screen width. The shared image loader fetches the icon from the app's image URL, and the row
 * shows the app's name.
 */
package com.midevex.photoblender;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

final class MoreAppsSecondAdapter extends BaseAdapter {
    final MoreAppsActivity activity;

    MoreAppsSecondAdapter(MoreAppsActivity moreAppsActivity) {
        this.activity = moreAppsActivity;
    }

    @Override
    public final int getCount() {
        return MoreAppsActivity.rightColumnApps.size();
    }

    @Override
    public final Object getItem(int position) {
        return MoreAppsActivity.rightColumnApps.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        MoreAppsSecondViewHolder holder;
        // Rows are inflated and sized only once, then reused through the holder kept in the view's
        // tag.
        if (view == null) {
            view = this.activity.getLayoutInflater().inflate(R.layout.appincardview, viewGroup, false);
            holder = new MoreAppsSecondViewHolder(this);
            holder.image = (ImageView) view.findViewById(R.id.appimage);
            holder.image.getLayoutParams().width = this.activity.screenWidth / 3;
            holder.image.getLayoutParams().height = this.activity.screenWidth / 3;
            holder.title = (TextView) view.findViewById(R.id.appname);
            view.setTag(holder);
        } else {
            holder = (MoreAppsSecondViewHolder) view.getTag();
        }
        // With fewer than four apps in the right list, the row comes back without a new icon or
        // name, so a recycled row keeps whatever it showed before.
        if (MoreAppsActivity.rightColumnApps != null && MoreAppsActivity.rightColumnApps.size() >= 4) {
            this.activity.imageLoaderConfig.imageLoader
                    .displayImage(((AppInfo) MoreAppsActivity.rightColumnApps.get(position)).getImgUrl(),
                            holder.image);
            holder.title.setText(((AppInfo) MoreAppsActivity.rightColumnApps.get(position)).getAppName());
        }
        return view;
    }
}
