package actions

import android.content.Context
import u6.TitleState

/**
 * The detail's effect over a title's watch position (kind 6), run again at each of the title
 * state's revisions. Nothing in the app sets a title's progress yet, so it has nothing to show.
 */
class ProgressEffect(
    private val titleState: TitleState,
    private val positionText: String?,
    private val context: Context,
    private val completion: Any?,
    private val kind: Int,
) : j9.e_2 {
    override fun invoke(p1: Any?, p2: Any?): Any? = Unit
}
