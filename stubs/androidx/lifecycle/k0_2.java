// Stands for androidx.lifecycle's ViewTreeLifecycleOwner and ViewTreeViewModelStoreOwner under
// their R8 name: d = the lifecycle owner of a view or its nearest parent, g = set it on a view,
// e = the view-model store owner. The owners are view tags, as in androidx.
package androidx.lifecycle;

import android.view.View;
import android.view.ViewParent;

public final class k0_2 {
    public static LifecycleOwner d(View view) {
        return (LifecycleOwner) find(view, tv.dorvonor.mobile.R.id.view_tree_lifecycle_owner);
    }

    public static void g(View view, LifecycleOwner owner) {
        view.setTag(tv.dorvonor.mobile.R.id.view_tree_lifecycle_owner, owner);
    }

    public static Object e(View view) {
        return find(view, tv.dorvonor.mobile.R.id.view_tree_view_model_store_owner);
    }

    /** The tag on view or on its nearest parent view that has one. */
    static Object find(View view, int key) {
        for (Object at = view; at instanceof View; at = ((View) at).getParent()) {
            Object tag = ((View) at).getTag(key);
            if (tag != null) {
                return tag;
            }
        }
        return null;
    }
}
