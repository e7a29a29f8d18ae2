// Plain stand-in for the RevMob ads SDK (an ad service that can't be had here): a native ad
// view, blank. Lets RevMobSource run.
package com.d.b.b;

import android.content.Context;
import android.view.View;

public class a_2 extends View {

    public a_2(Context context) {
        super(context);
    }

    /**
     * Takes no room unless its parent fixes the size: a plain View would fill all the room its
     * parent allows even when wrapping its content.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }

    /**
     * Show.
     */
    public void e() {
        setVisibility(VISIBLE);
    }

    /**
     * Hide.
     */
    public void f() {
        setVisibility(GONE);
    }
}
