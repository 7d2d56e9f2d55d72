package app.ui

import async.CoroutineBuilders
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import app.browse.AccountSettingsViewModel
import app.browse.ContextHolder
import app.browse.LoadMarketingPrefs
import app.browse.SessionAccountSync
import app.browse.SettingsState
import app.browse.SettingsSyncCoroutine
import app.browse.deleteAccount
import app.gate.ResultHandler
import app.settings.SettingsScreen
import app.settings.StateHolder
import kotlinx.coroutines.launch
import tv.dorvonor.core.net.AccountProfilesApi
import tv.dorvonor.core.net.normaliseHandle
import tv.dorvonor.mobile.R
import kotlinx.coroutines.withContext
import navigation.Entries
import navigation.EntryKey
import navigation.EntryNavigator
import navigation.LocalNavigator
import theme.ThemeMode
import theme.ThemeResolver

/** The settings route: [SettingsScreen] in its own navigation entry of [session]. */
@Composable
fun SettingsRouteScreen(session: ResultHandler) {
    val navigator = remember(session) { EntryNavigator(session, Entries(EntryKey(session.navigator.stack.size - 1))) }
    CompositionLocalProvider(LocalNavigator.real provides navigator) { SettingsScreen() }
}

// The animation group's kind 15: the settings model over the account services, with the account,
// handle, notification and device loads it starts.
fun openSettings(app: ResultHandler, context: Context): StateHolder {
    val services = app.services
    val primaryApi = services.g
    val secondaryApi = services.a
    val applicationContext = context.applicationContext
    val contextHolder = ContextHolder(applicationContext)
    val scope = app.scope
    val handler = { app.signOut() }
    // The model shares the app scope, so the four coroutines launched below live as long
    // as that scope, not the caller.
    val model = AccountSettingsViewModel(primaryApi, secondaryApi, contextHolder, scope, handler)
    CoroutineBuilders.launch(scope, null, SessionAccountSync(model, null), 3)
    CoroutineBuilders.launch(scope, null, SettingsSyncCoroutine(model, null, 0), 3)
    CoroutineBuilders.launch(scope, null, SettingsSyncCoroutine(model, null, 1), 3)
    scope.launch { model.loadDevices() }
    return StateHolder(model)
}

// The animation group's kind 16: the brand theme chosen in settings.
fun saveAppearance(model: AccountSettingsViewModel, mode: ThemeMode) {
    // The shown mode is always updated, but the stored brand mode and ThemeResolver change
    // only when the mode differs from what is saved.
    model.storedSetting = mode
    val holder = model.context
    val context = holder.context
    if (mode !== ThemeResolver.readBrandMode(context)) {
        // apply() writes asynchronously, so ThemeResolver is updated directly instead of
        // waiting for the preference to be read back.
        context.getSharedPreferences("dorvonor-brand-v1", 0).edit().putString("mode", mode.key).apply()
        ThemeResolver.defaultValue.value = mode
    }
}

/** Flips the marketing opt-in at once and sends it; a failure flips it back. */
fun toggleMarketing(model: SettingsState) {
    val was = model.marketing ?: return
    if (model.marketingSaving) return
    model.marketingSaving = true
    model.marketingError = null
    model.marketing = !was
    model.scope.launch { LoadMarketingPrefs(model, was) }
}

/** Signs this device out, then the gate asks for the session again and shows the sign-in card. */
fun signOutNow(app: ResultHandler, model: SettingsState) {
    model.isBusy = true
    model.scope.launch {
        runCatching { withContext(app.services.a.dispatcher) { app.services.a.dorvonor.account.signOut() } }
        model.isBusy = false
        app.signOut()
    }
}

/** Deletes the account; once gone, the session ends as when the server asks for the account again. */
fun deleteAccountNow(model: SettingsState) {
    model.scope.launch { deleteAccount(model) { model.onAccountRequired() } }
}

/** The typed handle, checked with the server as it is typed: whether it is free; a stale answer is dropped. */
fun typeHandle(model: SettingsState, value: String) {
    app.settings.SettingsInputCallback(model, 0).invoke(value)
    model.handleHint = null
    val handle = normaliseHandle(value) ?: return
    if (handle == model.currentHandle) return
    model.scope.launch {
        val check = runCatching { withContext(model.sessionApi.dispatcher) { (model.sessionApi.accounts as AccountProfilesApi).checkHandle(handle) } }.getOrNull() ?: return@launch
        if (model.handleInput != value) return@launch
        val context = model.context.context
        model.handleHint = context.getString(if (check.available) R.string.d_set_handle_free else R.string.d_set_handle_taken, handle)
    }
}
