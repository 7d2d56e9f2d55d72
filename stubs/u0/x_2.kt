// Stands for the runtime's DisposableEffectResult under its R8 name, for the Java effects that
// implement it.
package u0

interface x_2 : androidx.compose.runtime.DisposableEffectResult
