/*
 * Base activity that wires the app's core, lifecycle and Compose content together. onCreate
 * registers the back handler, gets the Dorvonor core, sets up the system bars and routes the
 * launch intent on a fresh start. It then builds an AppState from service objects and sets a
 * ContentLambda of kind 0 as the root content, which in turn calls the subclass's showContent.
 * That content reads router, permissionHolder, lowEndState and backHandler, so they must be ready
 * before it composes, and later lifecycle callbacks forward start, stop and resume to
 * dorvonor.rooms.
 */
package app.gate

import android.content.ComponentCallbacks2
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import app.actions.DeviceActions
import app.actions.RoomActions
import app.actions.ScopeInit
import app.data.ServiceCall
import app.dorvonor.actions.CatalogueRepository
import coroutines.ScopeOwner
import app.image.ImageLoaderCache
import app.scope.ScopeRef
import app.state.AppState
import app.store.Store
import app.ui.ItemHolder
import app.ui.SwitchFunction
import l2.j1_2
import tv.dorvonor.core.ui.Dorvonor
import tv.dorvonor.core.ui.LowEnd
import tv.dorvonor.mobile.MainActivity
import tv.dorvonor.mobile.R

abstract class AppActivity : c.m_2() {
    internal val router = ViewModelHolder()
    internal val permissionHolder = ItemHolder()
    internal val lowEndState: u0.d1_2 = u0.p_2.u(null)
    internal val backHandler = KeyCodeState()
    internal lateinit var dorvonor: Dorvonor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        navigationEventDispatcher.a(backHandler.callback, 0)

        // Throws ClassCastException unless the concrete activity is a MainActivity.
        val deviceLabel = (this as MainActivity).deviceLabel
        dorvonor = Dorvonor.get(this, deviceLabel)
        // This is set before the content is built because ContentLambda reads it with !!, and
        // onResume refreshes it.
        lowEndState.value = LowEnd.of(this)

        // edge-to-edge system bars
        val statusBarDark: j9.c_2 = SwitchFunction(6)
        val statusBarStyle = c.e0_2(0, 0, statusBarDark)
        val navigationBarDark: j9.c_2 = SwitchFunction(6)
        val navigationBarStyle = c.e0_2(c.o_2.a, c.o_2.b, navigationBarDark)
        val view = window.decorView
        val statusBarIsDark = statusBarDark.invoke(view.resources) as Boolean
        val navigationBarIsDark = navigationBarDark.invoke(view.resources) as Boolean

        // The SDK-specific object is made once and kept in c.o_2.c, so later calls reuse it.
        val edgeToEdge = c.o_2.c ?: run {
            if (Build.VERSION.SDK_INT >= 35) c.v_2()
            else if (Build.VERSION.SDK_INT >= 30) c.u_2()
            else if (Build.VERSION.SDK_INT >= 29) c.t_2()
            else if (Build.VERSION.SDK_INT >= 28) c.s_2()
            else if (Build.VERSION.SDK_INT >= 26) c.q_2()
            else c.p_2()
        }.also { c.o_2.c = it }
        edgeToEdge.e0(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark)
        edgeToEdge.v(window)

        // Only a fresh creation routes the launch intent, so a recreate with saved state does not
        // handle it again; later intents come through onNewIntent.
        if (savedInstanceState == null) {
            router.handleIntent(intent)
        }

        val core = Dorvonor.get(this, deviceLabel)
        val dispatcher = t9.v0_2(core.io)
        val firstCall = ServiceCall(core, dispatcher, 12)
        val catalogue = CatalogueRepository(core, ScopeOwner(dispatcher))
        val deviceActions = DeviceActions(this, deviceLabel)
        val roomActions = RoomActions(core, dispatcher)
        val store = Store(core, dispatcher)
        val scope = ScopeRef()
        scope.core = core
        scope.dispatcher = dispatcher
        scope.lazyValue = e7.a_2.O(ScopeInit(scope, 3))
        scope.store = Store(11)
        val secondCall = ServiceCall(core, dispatcher, 13)
        // The two ServiceCall objects differ only in their last argument, 12 and 13, and go in as
        // the first and last AppState arguments.
        val appState = AppState(firstCall, catalogue, deviceActions, roomActions, store, scope, secondCall)

        val content = e1.g_2(
            -1156320228,
            true,
            ContentLambda(this, appState, savedInstanceState == null, 0)
        )

        // reuse the ComposeView if the content was already set
        val existingView = (window.decorView.findViewById<ViewGroup>(android.R.id.content))
            ?.getChildAt(0) as? j1_2
        // Reusing an existing view returns early, so the owner tags and setContentView below are
        // skipped.
        if (existingView != null) {
            existingView.setParentCompositionContext(null)
            existingView.setContent(content)
            return
        }

        val composeView = j1_2(this)
        composeView.setParentCompositionContext(null)
        composeView.setContent(content)

        val decorView = window.decorView
        // Each owner is set on the decor view only when none is found there, so an owner set
        // earlier is kept.
        if (androidx.lifecycle.k0_2.d(decorView) == null) {
            androidx.lifecycle.k0_2.g(decorView, this)
        }
        if (androidx.lifecycle.k0_2.e(decorView) == null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, this)
        }
        if (w7.l_2.f(decorView) == null) {
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this)
        }

        setContentView(composeView, d.e_2.a)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        router.handleIntent(intent)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results are dropped when the holder has no source or that source has no bar.
        permissionHolder.source?.bar?.onPermissions(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        dorvonor.rooms.wake()
        lowEndState.value = LowEnd.of(this)
    }

    override fun onStart() {
        super.onStart()
        dorvonor.rooms.started(true)
    }

    override fun onStop() {
        super.onStop()
        dorvonor.rooms.started(false)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        when {
            // Only TRIM_MEMORY_RUNNING_LOW and higher levels reach the loader;
            // TRIM_MEMORY_RUNNING_MODERATE is lower and does nothing here.
            level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW -> {
                ImageLoaderCache.loader?.c()?.a()
            }
        }
    }

    /**
     * Subclasses draw the screen here. ContentLambda kind 2 calls this inside its root layout with
     * flags 0 and the remembered back callback.
     */
    abstract fun showContent(
        flags: Int,
        router: ViewModelHolder,
        onBack: j9.a_2,
        appState: AppState,
        composer: u0.e0_2,
        startup: Boolean,
    )
}
