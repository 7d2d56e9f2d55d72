// Stands for the Compose runtime's static helpers under the name runtime.ComposeUpdates; the members are
// u0.p_2's.
package runtime;

public class ComposeUpdates extends u0.p_2 {
}
