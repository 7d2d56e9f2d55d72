/*
 * The row's accumulated items and the next page index, null once paging stops.
 */
package app.browse

import tv.dorvonor.core.net.Item

class RowPageResult(val items: List<Item>, val nextIndex: Int?)
