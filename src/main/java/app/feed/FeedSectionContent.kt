/*
 * Draws one list section from a content holder and a click handler. The order of constructor
 * parameters fixes the variant: (key, content, click) sets 1, and (content, key, click) sets 0. On
 * each composition, the list is read from the holder, and the current key and handler are passed
 * to the chosen composable.
 */
package app.feed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.action.Action1
import i1.o_2
import k2.b1_2
import flow.state.d1_2

/**
 * A list section: variant 0 shows the genre filter when there are entries,
 * any other variant shows the plates rail.
 */
class FeedSectionContent {

    private val expanded: Int
    private val itemKey: String
    private val body: b1_2
    private val onClick: Action1

    constructor(
        key: String,
        content: b1_2,
        click: Action1
    ) {
        this.expanded = 1
        this.itemKey = key
        this.body = content
        this.onClick = click
    }

    constructor(
        content: b1_2,
        key: String,
        click: Action1
    ) {
        this.expanded = 0
        this.body = content
        this.itemKey = key
        this.onClick = click
    }

    @Composable
    operator fun invoke() {
        val variants = expanded
        val handler = onClick
        val current = itemKey

        if (variants == 0) {
            // This cast chain throws ClassCastException if the holder's value is not a list.
            val items0 = (body.h as d1_2).value as List<Any?>
            if (items0.isNotEmpty()) {
                GenreFilter(handler, current, items0)
            }
        } else {
            val items1 = (body.h as d1_2).value as List<Any?>
            // The wrapper is remembered per handler, so it is rebuilt only when a different click
            // handler is supplied.
            val wrapped = remember(handler) { o_2(handler, 1) }
            PlatesRail(wrapped, current, items1)
        }
    }
}
