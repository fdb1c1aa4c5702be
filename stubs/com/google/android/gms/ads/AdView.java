// Stand-in for Google Mobile Ads' banner view: no ad ever loads, so it stays empty and takes no
// room.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public final class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }
}
