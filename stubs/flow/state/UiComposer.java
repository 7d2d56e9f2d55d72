// Stands for androidx.compose.runtime.Composer under the name flow.state.UiComposer; the one class behind
// it is u0.e0_2 and its members are flow.state.Composer's.
package flow.state;

public interface UiComposer extends Composer {
}
