// Stand-in for the Facebook ad choices view (shipped as com.facebook.ads.b): the small label
// marking a native ad.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class b extends TextView {
    public b(Context context) {
        this(context, (AttributeSet) null);
    }

    public b(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("AdChoices");
    }

    public b(Context context, w ad, boolean expandable) {
        this(context, (AttributeSet) null);
    }
}
