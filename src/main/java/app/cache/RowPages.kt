package app.cache

import app.actions.SessionActions
import kotlinx.coroutines.withContext
import tv.dorvonor.core.net.RowPage
import tv.dorvonor.core.ui.Dorvonor

/** Page [page] of home row [rowId] of [region] (null: the account's own), [perRow] titles a page. */
suspend fun fetchRowPage(repository: SessionActions, rowId: String, region: String?, profileId: String, page: Int, perRow: Int = 20): RowPage =
    withContext(repository.dispatcher) { repository.core.catalogue.rowPage(rowId, region, Dorvonor.lang(), page, perRow) }
