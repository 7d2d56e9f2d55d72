// Stands for the Android-only resource readers of androidx.compose.ui.res (stringResource,
// pluralStringResource, painterResource by id), which the desktop ui artifact lacks. They read the
// Resources of the hosting activity (LocalResources), so strings come from src/main/res.
@file:JvmName("AndroidResources")

package androidx.compose.ui.res

import android.graphics.BitmapFactory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalResources

@Composable
@ReadOnlyComposable
private fun resources(): android.content.res.Resources {
    LocalConfiguration.current
    return LocalResources.current
}

@Composable
@ReadOnlyComposable
fun stringResource(id: Int): String = resources().getString(id)

@Composable
@ReadOnlyComposable
fun stringResource(id: Int, vararg formatArgs: Any): String = resources().getString(id, *formatArgs)

@Composable
@ReadOnlyComposable
fun pluralStringResource(id: Int, count: Int): String = resources().getQuantityString(id, count)

@Composable
@ReadOnlyComposable
fun pluralStringResource(id: Int, count: Int, vararg formatArgs: Any): String =
    resources().getQuantityString(id, count, *formatArgs)

/** A bitmap drawable of the app's resources, drawn through Skia. */
@Composable
fun painterResource(id: Int): Painter {
    val res = resources()
    return remember(res, id) { BitmapPainter(decode(res, id)) }
}

private fun decode(res: android.content.res.Resources, id: Int): ImageBitmap {
    val bitmap = BitmapFactory.decodeResource(res, id)
    val out = java.io.ByteArrayOutputStream()
    bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out)
    return org.jetbrains.skia.Image.makeFromEncoded(out.toByteArray()).toComposeImageBitmap()
}
