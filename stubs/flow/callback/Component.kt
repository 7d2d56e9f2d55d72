// Stands for the result a lifecycle effect keeps while started (lifecycle-runtime-compose's
// LifecycleStopOrDisposeEffectResult, internal to it), released when the effect is disposed
// (DisposeAction kind 2).
package flow.callback

interface Component {
    fun release()
}
