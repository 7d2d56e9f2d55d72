// Stands for kotlinx.coroutines.channels names under their R8 names: b_2 ChannelIterator (an alias),
// i_2 ChannelResult.Failed, the answer of a tryReceive that found nothing (internal to kotlinx, so a
// marker here; see app.browse's KotlinxMembers.kt).
package v9

import kotlinx.coroutines.channels.ChannelIterator

typealias b_2 = ChannelIterator<Any?>

open class i_2
