// Stands for foundation's TextFieldSelectionManager under its R8 name: g(position) deselects, keeping
// the cursor at the position given (none here); h/t show or hide its toolbar, q sets its handle state.
package t0

class q1_2 {
    @JvmField var cursor: Any? = null

    fun g(position: Any?) {
        cursor = position
    }

    @JvmField var toolbarShown = false
    @JvmField var handleState = i0.n0_2.None

    /** shows the floating toolbar (when true) */
    fun h(show: Boolean) {
        toolbarShown = show
    }

    /** hides the toolbar (when false) */
    fun t(show: Boolean) {
        toolbarShown = show
    }

    /** the handle state */
    fun q(state: i0.n0_2) {
        handleState = state
    }
}
