// Stands for the Android-only CompositionLocals of androidx.compose.ui (AndroidCompositionLocals),
// which the desktop ui artifact lacks: the Context, Configuration, Resources and View of the
// activity that hosts the content. The ComposeView stand-in (l2.j1_2) provides them.
@file:JvmName("AndroidLocals")

package androidx.compose.ui.platform

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf

val LocalContext: ProvidableCompositionLocal<Context> = staticCompositionLocalOf { noLocal("LocalContext") }

val LocalConfiguration: ProvidableCompositionLocal<Configuration> = compositionLocalOf { noLocal("LocalConfiguration") }

val LocalResources: ProvidableCompositionLocal<Resources> = staticCompositionLocalOf { noLocal("LocalResources") }

val LocalView: ProvidableCompositionLocal<View> = staticCompositionLocalOf { noLocal("LocalView") }

private fun noLocal(name: String): Nothing = error("CompositionLocal $name not present")

/** The same locals under the R8 names compiler output reads them by. */
object AndroidCompositionLocals_androidKt {
    @JvmField
    val a: u0.k2_2 = u0.k2_2.of(LocalConfiguration)

    @JvmField
    val b: u0.k2_2 = u0.k2_2.of(LocalContext)
}
