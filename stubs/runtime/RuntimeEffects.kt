// Stands for the Compose runtime's pieces AnimateAsState (animation.transition.FloatAnimations)
// calls in compiled form, under the names it uses: ComposeContext is the composer (u0.e0_2's
// flow.state.Composer), ReadableState a State, Slots.empty Composer.Empty, and RuntimeEffects
// mutableStateOf, rememberUpdatedState (the remembered u0.u0_2 takes each new value), SideEffect
// and LaunchedEffect, handing on to the real runtime.
@file:OptIn(InternalComposeApi::class)
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State

typealias ComposeContext = flow.state.Composer
typealias ReadableState = State<Any?>

object Slots {
    @JvmField val empty: Any = Composer.Empty
}

object RuntimeEffects {
    @JvmStatic fun newMutableState(value: Any?) = u0.u0_2(value)

    @JvmStatic fun rememberUpdated(value: Any?, composer: Composer): u0.u0_2 {
        var state = composer.rememberedValue()
        if (state === Composer.Empty) {
            state = u0.u0_2(value)
            composer.updateRememberedValue(state)
        }
        return (state as u0.u0_2).also { it.value = value }
    }

    @JvmStatic fun sideEffect(effect: () -> Any?, composer: Composer) = composer.recordSideEffect { effect() }

    @JvmStatic fun launchedEffect(block: Function2<*, *, *>, key: Any?, composer: Composer) = u0.p_2.f(block, key, composer)
}
