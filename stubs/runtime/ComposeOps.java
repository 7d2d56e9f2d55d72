// Stands for the Compose runtime's static helpers under the name runtime.ComposeOps; the members are
// u0.p_2's.
package runtime;

public class ComposeOps extends u0.p_2 {
}
