// Stand-in for the Android Support Library class of this name, which the served SmartRefreshLayout 2.x
// kernel was compiled against (it expects Jetifier to map it to AndroidX, which this build does not run):
// hands on to its AndroidX counterpart.
package android.support.v4.view;

public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}
