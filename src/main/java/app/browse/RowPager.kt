/*
 * Each page's row becomes the owner's row when none is set yet, and each page moves nextPage on.
 * Any non-cancellation error flags failure and keeps its cause, and loading is cleared in every
 * case.
 */
package app.browse

import java.util.concurrent.CancellationException
import tv.dorvonor.core.net.Item

// Loads up to `limit` pages of a row, appending only the items not already present
class RowPager(private val owner: DiscoverPager) {
    suspend fun run() {
        val items = owner.items
        val row = owner.row
        val nextPage = owner.nextPage
        try {
            repeat(owner.limit) {
                // Once nextPage is null, later iterations skip without fetching.
                val p = nextPage.value ?: return@repeat
                val next = owner.fetch(p)
                if (row.value == null) row.value = next.row
                val seen = HashSet<String>()
                for (item in items) seen.add(item.id)
                val fresh = ArrayList<Item>()
                // Adding to seen also drops repeats within the same page.
                for (item in next.row.items) if (seen.add(item.id)) fresh.add(item)
                items.addAll(fresh)
                // Page 24 is the last: for p = 24, 25 < 25 fails.
                nextPage.value = if (next.row.hasMore && p + 1 < 25) p + 1 else null
            }
        } catch (cause: CancellationException) {
            // Rethrown so that cancellation isn't recorded as a failure.
            throw cause
        } catch (cause: Throwable) {
            owner.failed.value = true
            owner.error.value = cause
        } finally {
            owner.setLoading(false)
        }
    }
}
