package app.browse

import java.util.ArrayList

/** Search results for query [q], grouped into sections. */
data class Results(
    val q: String,
    val sections: ArrayList<Section>,
    val loading: Boolean,
) : Selectable
