package app.ui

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
import kotlinx.coroutines.launch
import model.refresherFor
import profiles.ProfileListsHolder
import tv.dorvonor.core.net.MediaRef
import tv.dorvonor.core.net.Title
import tv.dorvonor.mobile.R

/**
 * The detail's save button: the title's entry in the profile's lists, looked up when shown
 * ([LibraryRecordJob] 0), saved or unsaved against the lists' revision (any other kind); a refused
 * change shows its message and looks the entry up again. A kept change reloads the library.
 */
@Composable
fun SaveTitle(session: ResultHandler, title: Title) {
    val lists = remember(session, title.item.id) {
        ProfileSession2(ProfileListsHolder(session.services.e), session.user.id, MediaRef(title.item.type, title.item.id, title.item.name), session.scope) {
            refresherFor(session).ticks.value++
        }
    }
    LaunchedEffect(lists) { LibraryRecordJob(0, lists).execute() }
    val saved = lists.searchState.value == true
    AppButton(stringResource(if (saved) R.string.d_detail_saved else R.string.d_detail_save)) {
        lists.pending.value = null
        session.scope.launch {
            LibraryRecordJob(2, lists).execute()
            if (lists.pending.value != null) LibraryRecordJob(0, lists).execute()
        }
    }
    (lists.pending.value as Message?)?.let { BodyText(resolveText(it.error), appTextStyle(14.sp, LocalAppColors.current.text)) }
}
