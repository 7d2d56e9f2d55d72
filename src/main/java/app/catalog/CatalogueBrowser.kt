package app.catalog

import app.browse.DiscoverPager
import app.cache.fetchRowPage
import app.dorvonor.actions.CatalogueRepository
import kotlinx.coroutines.CoroutineScope

/**
 * A home row's full list ("see all"): row [key]'s pages as profile [profileId] sees them, [perPage]
 * titles a page, loading from the first.
 */
class CatalogueBrowser @JvmOverloads constructor(val repository: CatalogueRepository, val profileId: String, val key: String, val scope: CoroutineScope, val perPage: Int = 20) {
    val pager = DiscoverPager(scope, { page -> fetchRowPage(repository, key, null, profileId, page, perPage) }, false).also { it.start() }
}
