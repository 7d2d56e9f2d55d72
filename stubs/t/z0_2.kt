// Stands for an effect's empty disposer (rememberTransition's onDispose {}) under its R8 name.
package t

class z0_2 : flow.state.DisposableHandle {
    override fun dispose() {}
}
