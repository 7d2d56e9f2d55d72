package app.player

import tv.dorvonor.core.net.Item

/** The hero trailer's lookup: an item's trailer keys (SuspendTask's kind 0 is one). */
typealias VideoSource = suspend (Item) -> List<String>
