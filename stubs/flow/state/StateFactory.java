// Stands for the Compose runtime's static helpers under the name flow.state.StateFactory; the members are
// u0.p_2's.
package flow.state;

public class StateFactory extends u0.p_2 {
}
