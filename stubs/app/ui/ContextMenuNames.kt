// Stand for foundation's text context menu pieces under the names ComposeLambda's kinds 7 and 17
// build, plain (Android Compose's menu has no desktop counterpart): MenuDataReference is the
// property reference to TextContextMenuState.data, ContextMenuAction the menu's item action group.
package app.ui

class MenuDataReference(val kind: Int, val receiver: Any?, val owner: Class<*>, val name: String, val signature: String, val flags: Int, val arity: Int) : () -> Any? {
    override fun invoke(): Any? = null
}

class ContextMenuAction(val state: Any?, val scope: Any?, val context: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = null
}

/** Density.roundToPx of a dp value (Compose's compiled form of it). */
fun androidx.compose.ui.unit.Density.j0(dp: Float): Int = androidx.compose.ui.unit.Dp(dp).roundToPx()
