// Stands for the Compose runtime's static helpers under the name flow.state.ComposerKt; the members are
// u0.p_2's.
package flow.state;

public class ComposerKt extends u0.p_2 {
}
