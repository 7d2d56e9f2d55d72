package app.browse

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tv.dorvonor.core.net.Item
import tv.dorvonor.core.net.Row
import tv.dorvonor.core.net.RowPage

/** The Kotlin files' name for the row loader. */
typealias DiscoverPager = RowLoader

/**
 * A catalogue row loaded page by page through [fetcher]: its [row] (the first page's), the [items]
 * so far, the [nextPage] to load (null: the end), and whether the last load [failed]. A run
 * ([start]) loads [limit] pages: two for a popular catalogue of any year ([popular]), else one.
 */
class RowLoader(val scope: CoroutineScope, private val fetcher: suspend (Int) -> RowPage, popular: Boolean) {
    val items = mutableStateListOf<Item>()
    val row = mutableStateOf<Row?>(null)
    val nextPage = mutableStateOf<Int?>(0)
    val failed = mutableStateOf(false)
    val error = mutableStateOf<Throwable?>(null)
    val limit = if (popular) 2 else 1
    var job: Job? = null
    private val loading = mutableStateOf(false)

    suspend fun fetch(page: Int): RowPage = fetcher(page)

    fun isLoading() = loading.value

    fun setLoading(value: Boolean) {
        loading.value = value
    }

    fun hasError() = failed.value

    fun isFailed() = hasError()

    /** [start], as the paging actions ask for the next page. */
    fun loadNext() = start()

    /** Drops what is loaded and loads the row again from its first page. */
    fun reload() {
        job?.cancel()
        items.clear()
        row.value = null
        nextPage.value = 0
        loading.value = false
        start()
    }

    /** Loads the next pages, unless a load runs or the end is reached; a failed load is retried. */
    fun start() {
        if (loading.value || nextPage.value == null) return
        failed.value = false
        error.value = null
        loading.value = true
        job = scope.launch { RowPager(this@RowLoader).run() }
    }

    companion object {
        /** Titles a page, as Discover's catalogues are loaded. */
        const val PAGE_SIZE = 20
    }
}
