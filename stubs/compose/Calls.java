// Calls of real Compose composables in their compiled form (args..., composer, changed), for the
// Kotlin stand-ins that the compiler output calls with an explicit composer.
package compose;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

public final class Calls {
    /** Calls of a function object by arity, without Kotlin's arity check (objects here may have several). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object invoke(Object f, Object a) {
        return ((kotlin.jvm.functions.Function1) f).invoke(a);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object invoke(Object f, Object a, Object b) {
        return ((kotlin.jvm.functions.Function2) f).invoke(a, b);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object invoke(Object f, Object a, Object b, Object c) {
        return ((kotlin.jvm.functions.Function3) f).invoke(a, b, c);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object invoke(Object f, Object a, Object b, Object c, Object d) {
        return ((kotlin.jvm.functions.Function4) f).invoke(a, b, c, d);
    }

    /** An AWT key event as the native event of a Compose KeyEvent. */
    public static Object keyEvent(java.awt.event.KeyEvent event) {
        return androidx.compose.ui.input.key.KeyEvent_desktopKt.toComposeEvent(event);
    }

    public static androidx.compose.foundation.layout.BoxScope boxScope() {
        return androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
    }

    public static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static void spacer(Modifier modifier, Composer composer, int changed) {
        SpacerKt.Spacer(modifier, composer, changed);
    }

    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static void text(String text, androidx.compose.ui.text.TextStyle style, Modifier modifier, long color,
                            int maxLines, int overflow, Composer composer, int changed) {
        StandIns.Text(text, style, modifier, color, maxLines, overflow, composer, changed & 0xe);
    }

    /** Modifier.weight(weight, fill) of a Row or Column child (foundation-layout's LayoutWeightElement). */
    public static Modifier weight(float weight, boolean fill) {
        return new androidx.compose.foundation.layout.LayoutWeightElement(weight, fill);
    }
}
