// Stands for androidx.compose.runtime.Composer's companion under the name runtime.Composers: EMPTY
// is Composer.Empty, the value of a slot nothing was remembered in.
package runtime;

public class Composers {
    public static final Object EMPTY = u0.j_2.a;
}
