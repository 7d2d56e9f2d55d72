// Stands for foundation's TextFieldSelectionManager under its R8 name: g(position) deselects, keeping
// the cursor at the position given (none here); h/t show or hide its toolbar, q sets its handle state;
// the context menu reads, plain: w the selection (a
// packed range), b the offset mapping (t: original to transformed), j whether it is editable, j() the
// menu's items and m() the text layout's state.
package t0

class q1_2 {
    @JvmField var cursor: Any? = null

    @JvmField var w: Range? = null
    @JvmField val b = Mapping()
    @JvmField var j = true

    fun j(): Any? = null

    fun m(): Layout? = null

    class Range(@JvmField val a: Long)
    class Layout(@JvmField val j: Any?)
    class Mapping {
        fun t(offset: Int) = offset
    }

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
