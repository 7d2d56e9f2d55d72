package app.common

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import tv.dorvonor.core.net.Item

/** A ranked tile's description: its place [rank], then [item]'s name ("3. Glass Orchard"). */
class RankSemantics(val rank: Int, val item: Item, val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "$rank. ${item.name}"
    }
}
