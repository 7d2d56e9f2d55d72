// Stands for the Compose runtime's static helpers under the name runtime.Updater; the members are
// u0.p_2's.
package runtime;

public class Updater extends u0.p_2 {
}
