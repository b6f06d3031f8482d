// Stand-in for the StartApp banner view, which no registry here serves. There is no ad network
// here: the banner is an empty view that the layout inflates, and showBanner() just shows it.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {
    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showBanner() {
        setVisibility(VISIBLE);
    }
}
