package app.cache

import app.dorvonor.actions.CatalogueRepository
import kotlinx.coroutines.withContext
import tv.dorvonor.core.net.RowPage
import tv.dorvonor.core.ui.Dorvonor

/** Page [page] of home row [rowId] of [region] (null: the account's own), [perRow] titles a page. */
suspend fun fetchRowPage(repository: CatalogueRepository, rowId: String, region: String?, profileId: String, page: Int, perRow: Int = 20): RowPage =
    withContext(repository.scope.dispatcher) { repository.context.catalogue.rowPage(rowId, region, Dorvonor.lang(), page, perRow) }
