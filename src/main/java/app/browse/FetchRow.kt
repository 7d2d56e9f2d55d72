package app.browse

import app.dorvonor.actions.MediaRowAction
import blocking.BlockingCalls
import tv.dorvonor.core.net.RowPage

/** Loads a page of Discover's catalogue [path] for [target]'s year, the pager's page size of titles. */
class FetchRow(val owner: RowFilterState, val path: String, val target: DiscoverFilters, val continuation: Any?, val kind: Int) : suspend (Int) -> RowPage {
    override suspend fun invoke(page: Int): RowPage {
        val repository = owner.repository
        return BlockingCalls.run(repository.scope, MediaRowAction(repository, path, target.year?.toString(), null, page, RowLoader.PAGE_SIZE)) as RowPage
    }
}
