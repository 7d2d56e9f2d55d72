// Stands for the Compose runtime's static helpers under the name flow.state.Composables; the members are
// u0.p_2's.
package flow.state;

public class Composables extends u0.p_2 {
}
