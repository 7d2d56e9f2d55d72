// Stands for androidx.compose.runtime.Composer under the name flow.state.e0_2; the one class behind
// it is u0.e0_2 and its members are flow.state.Composer's.
package flow.state;

public interface e0_2 extends Composer {
}
