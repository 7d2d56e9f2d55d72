// Stands for androidx.compose.runtime.Composer.Empty under the name flow.state.EmptyMarker.
package flow.state;

public class EmptyMarker extends u0.j_2 {
    public static final Object EMPTY = a;
    public static final Object instance = a;
}
