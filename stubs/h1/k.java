// Stands for androidx.compose.runtime.saveable.RememberSaveableKt under its R8 name: d is
// rememberSaveable(inputs, init) in its compiled form, handed on to the real runtime-saveable.
package h1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import kotlin.jvm.functions.Function0;

@SuppressWarnings({"rawtypes", "unchecked"})
public class k {
    public static Object d(Object[] inputs, Function0 init, Composer composer, int changed) {
        return RememberSaveableKt.rememberSaveable(inputs, init, composer, changed);
    }
}
