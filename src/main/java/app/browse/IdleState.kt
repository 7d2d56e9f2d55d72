package app.browse

/**
 * By default there is no error and no cause.
 */
data class IdleState(val error: ScreenError = NoScreenError, val cause: Value? = null) : UiState {
    override fun toString(): String = "Idle(error=$error, cause=$cause)"

    companion object {
        /** The idle state with no error and no cause. */
        @JvmField val EMPTY = IdleState()
    }
}
