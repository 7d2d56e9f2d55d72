// Stands for the Compose runtime's static helpers under the name runtime.Updater; the members are
// u0.p_2's.
package runtime;

public class Updater extends u0.p_2 {
    /** the node's deferred apply step, composer first */
    public static void invokeSetter(androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function1 block) {
        x(composer, block);
    }
}
