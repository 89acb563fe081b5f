// Stand-in for the ad service's banner view: no ad service is rebuilt here. It is a plain view that
// shows where a banner ad would be.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * Ignored here, so no callback ever fires; the real AdView calls it.
     */
    public void setAdListener(AdListener listener) {
    }

    public void destroy() {
    }
}
