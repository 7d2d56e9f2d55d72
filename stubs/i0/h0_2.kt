// Stands for the legacy text field's DisposableEffectResult under its R8 name: the input session
// started by DispatchLambda's kind 3 is left to the field, so its disposal does nothing.
package i0

import androidx.compose.runtime.DisposableEffectResult

class h0_2 : DisposableEffectResult {
    override fun dispose() {}
}
