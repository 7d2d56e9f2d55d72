// Stands for the Compose runtime's static helpers under the name flow.state.ComposeSupport; the members are
// u0.p_2's.
package flow.state;

public class ComposeSupport extends u0.p_2 {
}
