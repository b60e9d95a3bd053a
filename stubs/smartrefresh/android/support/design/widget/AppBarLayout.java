// Stand-in for the Android Support Library class of this name, which the served SmartRefreshLayout 2.x
// kernel was compiled against (it expects Jetifier to map it to AndroidX, which this build does not run):
// hands on to its AndroidX counterpart.
package android.support.design.widget;

import android.content.Context;

public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public AppBarLayout(Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(final OnOffsetChangedListener listener) {
        super.addOnOffsetChangedListener((com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener)
                (appBarLayout, verticalOffset) -> listener.onOffsetChanged(AppBarLayout.this, verticalOffset));
    }
}
