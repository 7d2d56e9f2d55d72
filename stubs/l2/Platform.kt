// Stand for Android Compose ui's platform names under their R8 names: g3_2.a(view) the composition
// context a view holds in its tag (WindowRecomposer's compositionContext); w1_2.i the
// InfiniteAnimationPolicy key; f1_2 the clipboard, i_2 the platform one, whose a(entry) sets its
// text through the served ClipboardManager; f2_2 a value a flow feeds (see e2_2).
package l2

import android.view.View
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.text.AnnotatedString
import kotlin.coroutines.CoroutineContext

object g3_2 {
    /** The holder itself: a read R8 left in ImageRequestCoroutine's kind 1. */
    @JvmField val a = this
    @JvmStatic fun a(view: View): Any? = view.getTag(tv.dorvonor.mobile.R.id.androidx_compose_ui_view_composition_context)
}

object w1_2 {
    @JvmField val i: CoroutineContext.Key<InfiniteAnimationPolicy> = InfiniteAnimationPolicy.Key
}

interface f1_2

class i_2(@JvmField val real: ClipboardManager) : f1_2 {
    fun a(entry: Any) = real.setText(entry as AnnotatedString)
}

class f2_2 {
    @JvmField val value = androidx.compose.runtime.mutableStateOf<Any?>(null)
}
