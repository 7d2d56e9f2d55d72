/*
 * Adds detail-screen rows to a lazy list: cast credits and trailers. Each item is drawn by the
 * RowItemContent overload that matches its argument types.
 */
package app.ui.detail

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import app.gate.ResultHandler
import app.ui.theme.AppColors
import app.ui.theme.ScreenSize
import tv.dorvonor.core.net.Person
import tv.dorvonor.core.net.Title

// Cast row: each entry pairs a person with the role text shown under the name.
fun LazyListScope.MediaRow(
    credits: ArrayList<Pair<Person, String>>,
    avatarSize: Float,
    actions: ResultHandler,
    tint: AppColors,
) {
    // The key joins the name and the role, so one person listed twice with different roles stays
    // distinct. An identical name and role pair repeats the key, which Compose lazy lists reject
    // at runtime.
    items(
        credits,
        key = { credit -> credit.first.name + credit.second },
    ) { credit ->
        RowItemContent(
            credit = credit,
            avatarSize = avatarSize,
            actions = actions,
            tint = tint,
        )
    }
}

fun LazyListScope.TrailerRow(
    details: Title,
    screen: ScreenSize,
    contentPadding: Float,
    activity: Context,
) {
    val trailers = details.trailers
    // The index is passed on so the first trailer gets the official title and later ones are
    // numbered. Keys come from each trailer's key and must be unique.
    itemsIndexed(
        trailers,
        key = { _, trailer -> trailer.key },
    ) { index, trailer ->
        RowItemContent(
            index = index,
            trailer = trailer,
            screen = screen,
            contentPadding = contentPadding,
            activity = activity,
        )
    }
}
