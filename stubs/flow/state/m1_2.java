// Stands for androidx.compose.runtime.RecomposeScopeImpl as the compiler output meets it: the value
// of endRestartGroup, whose field d the body sets to the block that recomposes it. The real scope
// reads the block when it recomposes.
package flow.state;

import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class m1_2 {
    public Object d;

    public m1_2(ScopeUpdateScope scope) {
        scope.updateScope((composer, changed) -> {
            if (d != null) {
                ((Function2) d).invoke(u0.e0_2.of(composer), changed);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Release: the scope's block is dropped. */
    public void d() {
        d = null;
    }
}
