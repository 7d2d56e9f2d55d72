// Stands for the Compose runtime's static helpers under the name flow.state.p_2; the members are
// u0.p_2's.
package flow.state;

public class p_2 extends u0.p_2 {
}
