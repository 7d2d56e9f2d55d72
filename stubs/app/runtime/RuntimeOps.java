// Stands for the Compose runtime's static helpers under the name app.runtime.RuntimeOps; the members are
// u0.p_2's.
package app.runtime;

public class RuntimeOps extends u0.p_2 {
}
