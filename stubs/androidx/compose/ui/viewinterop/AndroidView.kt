// Stands for androidx.compose.ui.viewinterop.AndroidView, which the desktop artifacts lack. The
// Android view the factory makes is drawn in the scene by what it shows, re-read every frame: a
// LinearLayout's children in a row or a column, a TextView's text, a Button as a button that
// performs its click, an EditText as a text field typing into it (its hint while empty), and a
// SurfaceView (a video's picture) as a dark frame.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun <T : View> AndroidView(factory: (Context) -> T, modifier: Modifier = Modifier, update: (T) -> Unit = {}) {
    val context = LocalContext.current
    val view = remember { factory(context) }
    val frame = remember { mutableLongStateOf(0L) }
    LaunchedEffect(view) { while (true) withFrameNanos { frame.longValue = it } }
    update(view)
    Box(modifier) { Drawn(view, frame.longValue) }
}

private val text = TextStyle(color = Color.White, fontSize = 14.sp)

@Composable
private fun Drawn(view: View, frame: Long) {
    if (view.visibility != View.VISIBLE) return
    when (view) {
        is EditText -> BasicTextField(view.text.toString(), { view.setText(it) }, Modifier.background(Color(0xFF2A2A33)).padding(10.dp), textStyle = text,
            decorationBox = { field -> Box { if (view.text.isEmpty()) BasicText(view.hint?.toString().orEmpty(), style = text.copy(color = Color.Gray)); field() } })
        is Button -> BasicText(view.text.toString(), Modifier.padding(4.dp).background(Color(0xFF3A3A46), RoundedCornerShape(16.dp))
            .clickable(role = Role.Button) { view.performClick() }.padding(horizontal = 14.dp, vertical = 8.dp), style = text)
        is TextView -> if (view.text.isNotEmpty()) BasicText(view.text.toString(), Modifier.padding(2.dp), style = text)
        is SurfaceView -> Box(Modifier.padding(2.dp).size(96.dp, 72.dp).background(Color(0xFF202024)))
        is LinearLayout -> if (view.orientation == LinearLayout.HORIZONTAL) Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) { Children(view, frame) } else Column { Children(view, frame) }
        is ViewGroup -> Column { Children(view, frame) }
    }
}

@Composable
private fun Children(group: ViewGroup, frame: Long) {
    for (i in 0 until group.childCount) Drawn(group.getChildAt(i), frame)
}
