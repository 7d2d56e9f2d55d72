/*
 * Builds the activity's Compose content in three nested stages picked by kind. Kind 0 resolves the
 * theme mode and wraps a kind 1 instance. Kind 1 provides the image loader, permission holder and
 * back handler as composition locals and wraps a kind 2 instance, which emits the root layout node
 * and calls AppActivity.showContent inside it. Every stage passes the same activity, appState and
 * firstLaunch along, and composes only when composer.S returns true; otherwise it calls
 * composer.V.
 */
package app.gate

import android.content.Context
import android.content.res.Configuration
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.action.ActivityCallback
import app.image.ImageLoaderCache
import app.image.ImageLoaderLocals
import app.input.KeyCodeCallback
import app.state.AppState
import app.theme.AppTheme
import theme.ThemeMode as BrandMode
import theme.ThemeResolver
import app.ui.RoomScreen
import app.ui.SwitchFunction
import tv.dorvonor.core.ui.LowEnd

// kind 0: theme, 1: composition locals, 2: root layout with the activity content
class ContentLambda(
    private val activity: AppActivity,
    private val appState: AppState,
    private val firstLaunch: Boolean,
    private val kind: Int,
) : j9.e_2 {
    override fun e(composerArg: Any?, changedArg: Any?): Any {
        when (kind) {
            0 -> {
                val composer = composerArg as u0.e0_2
                val changed = changedArg as Int
                // The second argument is true unless the low two changed bits equal 2: changed 2
                // gives false, and changed 3 gives true.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val brandState = ThemeResolver.defaultValue
                    // The brand mode is read from the activity only while the shared state is
                    // null, then stored there, so later passes reuse it.
                    var brandMode = brandState.value as BrandMode?
                    if (brandMode == null) {
                        brandMode = ThemeResolver.readBrandMode(activity)
                        brandState.value = brandMode
                    }
                    val configuration = composer.j(LocalConfiguration) as Configuration
                    // Any night bits other than UI_MODE_NIGHT_NO count as dark, so
                    // UI_MODE_NIGHT_UNDEFINED also picks the dark mode.
                    val dark = (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) !=
                        Configuration.UI_MODE_NIGHT_NO
                    // lowEndState must already be set, which AppActivity.onCreate does; a null
                    // value throws from the !!.
                    AppTheme.Theme(
                        ThemeResolver.resolveThemeMode(brandMode, dark),
                        (activity.lowEndState.value as LowEnd?)!!,
                        e1.l_2.d(-1978771629, ContentLambda(activity, appState, firstLaunch, 1), composer),
                        composer,
                        24576,
                    )
                } else {
                    composer.V()
                }
                return u8.p_2.a
            }
            1 -> {
                val composer = composerArg as u0.e0_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val imageLoaderLocal = ImageLoaderLocals.LocalImageLoader
                    val context = composer.j(LocalContext) as Context
                    val lowEnd = composer.j(AppTheme.LocalLowEnd) as LowEnd
                    // When the composer returns u0.j_2.a for this slot, the loader is taken from
                    // ImageLoaderCache or created, then passed to composer.l0.
                    var imageLoader = composer.P()
                    if (imageLoader === u0.j_2.a) {
                        var loader = ImageLoaderCache.loader
                        if (loader == null) {
                            // Because the loader is read again inside the lock, two threads that
                            // both saw null create only one loader. It is built from the
                            // application context and the low-end setting.
                            synchronized(ImageLoaderCache) {
                                loader = ImageLoaderCache.loader
                                if (loader == null) {
                                    loader = ImageLoaderCache.create(context.applicationContext, lowEnd)
                                    ImageLoaderCache.loader = loader
                                }
                            }
                        }
                        imageLoader = loader
                        composer.l0(imageLoader)
                    }
                    // The three locals are bound before kind 2 composes, so showContent can read
                    // the room store holder and the key-code state.
                    u0.p_2.b(
                        arrayOf<u0.l1_2>(
                            imageLoaderLocal.a(imageLoader as i7.m_2),
                            RoomScreen.LocalRoomStore.a(activity.permissionHolder),
                            KeyCodeLocals.LocalKeyCodeState.a(activity.backHandler),
                        ),
                        e1.l_2.d(338483859, ContentLambda(activity, appState, firstLaunch, 2), composer),
                        composer,
                        56,
                    )
                } else {
                    composer.V()
                }
                return u8.p_2.a
            }
            else -> {
                val composer = composerArg as u0.e0_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val modifier = k1.l_2.b
                    var semanticsBlock = composer.P()
                    val empty = u0.j_2.a
                    if (semanticsBlock === empty) {
                        // SwitchFunction(19) is created only when the slot returns u0.j_2.a, then
                        // passed to composer.l0, like the image loader.
                        semanticsBlock = SwitchFunction(19)
                        composer.l0(semanticsBlock)
                    }
                    val semanticsModifier = s2.p_2.a(modifier, false, semanticsBlock as j9.c_2)
                    val guard = activity.backHandler
                    // Key events on the root go through KeyCodeCallback wrapping the activity's
                    // backHandler.
                    val guardedModifier = c2.d_2.e(semanticsModifier, KeyCodeCallback(1, guard))
                    val measurePolicy = b0.r_2.d(k1.b_2.i, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.l()
                    val materialized = k1.a_2.c(guardedModifier, composer)
                    val constructor = k2.g_2.b
                    composer.e0()
                    // While inserting, the node is made with k2.g_2.b; otherwise composer.o0 is
                    // called. In both cases the measure policy, local map, key hash and
                    // materialized modifier are set afterwards.
                    if (composer.inserting) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    u0.p_2.B(k2.g_2.f, measurePolicy, composer)
                    u0.p_2.B(k2.g_2.e, localMap, composer)
                    u0.p_2.B(k2.g_2.g, keyHash, composer)
                    u0.p_2.x(composer, k2.g_2.h)
                    u0.p_2.B(k2.g_2.d, materialized, composer)
                    val router = activity.router
                    // A first launch starts up unless its intent asks for no startup.
                    val startup = if (firstLaunch) {
                        !activity.intent.getBooleanExtra("tv.dorvonor.noStartup", false)
                    } else {
                        false
                    }
                    // The back callback is rebuilt when composer.h(activity) returns true or the
                    // slot returns u0.j_2.a, and is then passed to composer.l0.
                    val activityChanged = composer.h(activity)
                    var onBack = composer.P()
                    if (activityChanged || onBack === empty) {
                        onBack = ActivityCallback(2, activity)
                        composer.l0(onBack)
                    }
                    // startup is true only when the activity was created without saved state and
                    // without the noStartup extra.
                    activity.showContent(0, router, onBack as j9.a_2, appState, composer, startup)
                    // composer.p(true) follows showContent, pairing with composer.e0 above.
                    composer.p(true)
                } else {
                    composer.V()
                }
                return u8.p_2.a
            }
        }
    }
}
