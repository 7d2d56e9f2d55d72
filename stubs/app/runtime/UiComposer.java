// Stands for androidx.compose.runtime.Composer under the name app.runtime.UiComposer; the one class
// behind it is u0.e0_2 and its members are flow.state.Composer's.
package app.runtime;

public interface UiComposer extends flow.state.Composer {
}
