// Stands for kotlin.collections' CollectionsKt.lastOrNull as the app's Java files call it.
package app.collections

object ListUtils {
    @JvmStatic fun lastOrNull(list: List<*>): Any? = list.lastOrNull()
}
