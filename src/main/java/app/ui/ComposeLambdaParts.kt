package app.ui

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.entry.draw

// The app names ComposeLambda's kinds 0 and 1 read.

/** What a Cast device's lobby is handed; no file reads a member of it. */
class AndroidShellData

typealias Banner = app.browse.Banner

/** A banner's message ([app.browse.Banner.res] with its arguments) over [modifier]. */
fun Banner.renderBanner(modifier: k1.o_2, composer: u0.e0_2, changed: Int) = draw(composer) {
    val context = androidx.compose.ui.platform.LocalContext.current
    app.basics.AppText(context.getString(res, *args.orEmpty().toTypedArray()), TextStyle(fontSize = 14.sp), modifier)
}

/** [textButton] in compiled form (bit n of the mask leaves parameter n at its default; a null description is the text). */
@JvmName("textButtonCompiled")
fun textButton(text: String, large: Boolean, modifier: k1.o_2?, selected: Boolean, enabled: Boolean, description: String?, onClick: app.action.Action0, composer: Any, changed: Int, mask: Int) =
    draw(u0.e0_2.of(composer)) { textButton(text, large, modifier ?: androidx.compose.ui.Modifier, selected, enabled || mask and 16 != 0, description ?: text) { onClick.invoke() } }

/** The library grid's header content: ScreenLambda under the name the compiled grid builds it by. */
typealias QuadLambda = ScreenLambda

/** The grid's index functions named by kind: 15 is the key of the item at an index (its key function over the list). */
class PairLambda(private val kind: Int, private val keyOf: Any?, private val list: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Any?): Any? = (keyOf as (Any?) -> Any?)((list as List<*>)[(index as Number).toInt()])
}
