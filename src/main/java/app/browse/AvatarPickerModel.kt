package app.browse

import app.ui.ActionRequest
import app.dorvonor.actions.CatalogueRepository
import r0.AvatarRepo
import t9.p1_2
import t9.x_2
import t9.z_2
import tv.dorvonor.core.net.Avatar
import flow.state.p_2

class AvatarPickerModel(
    private val repo: AvatarRepo,
    private val api: CatalogueRepository,
    private val profileId: String,
    private val scope: x_2,
) {
    val loadState = p_2.u<AvatarLoadState>(AvatarLoadIdle)
    private val avatars = p_2.u(listOf<Avatar>())
    val filter = p_2.u(mapOf<String, String>())
    /**
     * Every filter starts at __all__ and sorting starts at added_desc.
     */
    val sortMode = p_2.u(Filters("__all__", "__all__", "__all__", "all", "added_desc"))
    val selected = p_2.u<String?>(null)

    var selectedIndex = -1

    val avatars2 get() = avatars.value

    private var job: p1_2? = null

    fun load() {
        job?.b(null)
        // An in-progress state is kept; any other state resets to idle.
        if (loadState.value !is AvatarLoading) loadState.value = AvatarLoadIdle
        job = z_2.s(scope, null, ActionRequest(this, 11), 3)
    }

    companion object {
        val SORT_OPTIONS = listOf("added_desc", "added_asc", "title_asc", "title_desc")

        // A four-digit year from 1900 to 2099.
        val YEAR_PATTERN = Regex("""\b(19|20)\d{2}\b""")
    }
}
