// Stands for androidx.compose.runtime.internal.ComposableLambdaKt under its R8 name:
// rememberComposableLambda in its compiled form.
package e1;

import androidx.compose.runtime.Composer;

public final class l_2 {
    /** rememberComposableLambda(key, tracked = true, block) */
    public static g_2 d(int key, Object block, Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            g_2 lambda = new g_2(key, true, block);
            composer.updateRememberedValue(lambda);
            return lambda;
        }
        g_2 lambda = (g_2) remembered;
        lambda.update(block);
        return lambda;
    }
}
