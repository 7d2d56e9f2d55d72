package app.entry2

/**
 * The argument passed to invoke is ignored, and only kind decides what is returned.
 */
class KeyboardActionAdapter(
    private val action: () -> Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    // Kinds 3 and 4 hand back the action's result; the keyboard-action kinds run it and return Unit.
    override fun invoke(p1: Any?):Any? = when (kind) {
        3, 4 -> action()
        else -> {
            action()
            Unit
        }
    }
}
