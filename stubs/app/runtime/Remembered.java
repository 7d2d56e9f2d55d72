// Stands for androidx.compose.runtime.Composer.Companion.Empty under the name app.runtime.Remembered.EMPTY:
// the slot value of a remember not yet made.
package app.runtime;

public final class Remembered {
    public static final Object EMPTY = flow.state.ComposerEmpty.EMPTY;

    private Remembered() {
    }
}
