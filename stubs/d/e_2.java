// Stands for androidx.activity.compose's ComponentActivity helpers under their R8 name: `a` is the
// layout params setContent gives the ComposeView (wrap content).
package d;

import android.view.ViewGroup;

public final class e_2 {
    public static final ViewGroup.LayoutParams a =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
}
