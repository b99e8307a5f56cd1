// Stand-in for the Facebook ad choices view: the small label
// marking a native ad.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdChoicesView extends TextView {
    public AdChoicesView(Context context) {
        this(context, (AttributeSet) null);
    }

    public AdChoicesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("AdChoices");
    }

    public AdChoicesView(Context context, NativeAd ad, boolean expandable) {
        this(context, (AttributeSet) null);
    }
}
