// Stand-in for the Android Support Library class of this name, which the served SmartRefreshLayout 2.x
// kernel was compiled against (it expects Jetifier to map it to AndroidX, which this build does not run):
// hands on to its AndroidX counterpart.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {
    public static boolean isNestedScrollingEnabled(View view) {
        return androidx.core.view.ViewCompat.isNestedScrollingEnabled(view);
    }
}
