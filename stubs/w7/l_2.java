// Stands for androidx.savedstate's ViewTreeSavedStateRegistryOwner under its R8 name (an R8-merged
// holder): f = the saved-state registry owner of a view or its nearest parent, a view tag; d =
// foundation's per-gesture loop (awaitEachGesture) as detectTapGestures runs it, see x.l2_2; h =
// kotlin's Continuation.intercepted.
package w7;

import android.view.View;

public class l_2 {
    public static Object f(View view) {
        for (Object at = view; at instanceof View; at = ((View) at).getParent()) {
            Object tag = ((View) at).getTag(tv.dorvonor.mobile.R.id.view_tree_saved_state_registry_owner);
            if (tag != null) {
                return tag;
            }
        }
        return null;
    }

    public static Object d(Object scope, x.l2_2 detector, kotlin.coroutines.Continuation<?> cont) {
        return detector.run((androidx.compose.ui.input.pointer.PointerInputScope) scope, cont);
    }

    public static kotlin.coroutines.Continuation<Object> h(kotlin.coroutines.Continuation<Object> cont) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(cont);
    }
}
