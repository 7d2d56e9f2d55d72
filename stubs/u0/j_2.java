// Stands for androidx.compose.runtime.Composer.Companion under its R8 name: `a` is Composer.Empty,
// the value of a slot nothing was remembered in (also flow.state.EmptyMarker, ComposerEmpty...).
package u0;

public class j_2 {
    public static final Object a = androidx.compose.runtime.Composer.Companion.getEmpty();
}
