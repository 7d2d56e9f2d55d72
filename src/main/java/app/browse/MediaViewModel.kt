package app.browse

import app.dorvonor.actions.CatalogueRepository
import tv.dorvonor.core.net.MediaFeed

class MediaViewModel(
    @JvmField val repository: CatalogueRepository,
    @JvmField val profileId: String,
    @JvmField val kind: String,
    @JvmField val id: String,
    @JvmField val scope: t9.x_2,
) {

    @JvmField
    val selectedItem: u0.d1_2 = u0.p_2.u(MediaLoading)

    @JvmField
    val isLoading: u0.d1_2 = u0.p_2.u(null)

    @JvmField
    val mediaFeed: u0.d1_2 = u0.p_2.u(null)

    /** The season whose episodes show: the first regular one once loaded, then the one picked. */
    @JvmField
    val selectedSeason: u0.d1_2 = u0.p_2.u(null)

    fun load() {
        val loading = MediaLoading
        // Every load resets the selection to MediaLoading, replacing whatever was shown.
        selectedItem.value = loading
        val isSeries = kind == "series"
        val scope = this.scope
        // Series need their feed loaded once before the details.
        if (isSeries && (mediaFeed.value as MediaFeed?) == null) {
            // Skipped once mediaFeed holds a value, so repeated load() calls don't fetch the feed
            // again.
            t9.z_2.s(scope, null, ab.w_2(this, null, 18), 3)
        }
        // Started for every kind, not only for series.
        t9.z_2.s(scope, null, cb.j_2(this, null, 15), 3)
    }
}
