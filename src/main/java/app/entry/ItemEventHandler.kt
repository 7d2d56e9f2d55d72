package app.entry

import app.gate.ResultHandler
import app.gate.SessionControl
import nav.NavigateItem
import nav.NavigateRoom
import tv.dorvonor.core.net.Item

/**
 * Hands a screen value to the host: kind 0 stores a list of items, kind 3 opens a room,
 * every other kind opens an item.
 */
class ItemEventHandler(
  val host: ResultHandler,
  val kind: Int,
) : (Any?) -> Unit {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(o: Any?) {
    // A value of the wrong type for the kind throws. The List cast checks only the list, not its
    // elements.
    when (kind) {
      0 -> SessionControl.setItems(host.state, o as List<Item>)
      3 -> host.navigator.navigate(NavigateRoom(o as String))
      else -> {
        val item = o as Item
        host.navigator.navigate(NavigateItem(item.type, item.id))
      }
    }
  }
}
