package app.ui

import animation.transition.DispatchLambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.browse.LibraryRecordJob
import app.browse.Message
import app.browse.ProfileSession2
import app.gate.ResultHandler
import app.settings.resolveText
import async.CoroutineBuilders
import registry.MediaSession
import tv.dorvonor.core.net.MediaRef
import tv.dorvonor.core.net.Title
import tv.dorvonor.mobile.R

/**
 * The animation group's last kind: saves or unsaves [title] in the library ([LibraryRecordJob] 2),
 * once at a time: the entry's status is "library" until the job clears it.
 */
fun recordTitle(app: ResultHandler, title: Title) {
    val registry = MediaSession.registryFor(app)
    val type = title.item.type
    val id = title.item.id
    val name = title.item.name
    val entry = registry.entryFor(MediaRef(type, id, name))
    val status = entry.status
    // record the title only once
    if (status.value as String? == null) {
        status.value = "library"
        CoroutineBuilders.launch(entry.scope, null, LibraryRecordJob(entry, null, 2), 3)
    }
}

/** A title's record in flight ("library"), which LibraryRecordJob clears. */
val ProfileSession2.status get() = selected

/**
 * The detail's save button: the title's entry in the profile's lists, looked up when shown
 * ([LibraryRecordJob] 0), saved or unsaved against the lists' revision ([recordTitle]); a refused
 * change shows its message and looks the entry up again. A kept change reloads the library.
 */
@Composable
fun SaveTitle(session: ResultHandler, title: Title) {
    val lists = remember(session, title.item.id) { MediaSession.registryFor(session).entryFor(MediaRef(title.item.type, title.item.id, title.item.name)) }
    // Looked up when shown, and again after each refused change (its counter rises then).
    LaunchedEffect(lists, lists.counter.intValue) { LibraryRecordJob(0, lists).execute() }
    val saved = lists.searchState.value == true
    AppButton(stringResource(if (saved) R.string.d_detail_saved else R.string.d_detail_save)) {
        lists.pending.value = null
        DispatchLambda(21, session, title).invoke()
    }
    (lists.pending.value as Message?)?.let { BodyText(resolveText(it.error), appTextStyle(14.sp, LocalAppColors.current.text)) }
}
