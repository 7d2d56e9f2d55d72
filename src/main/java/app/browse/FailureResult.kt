package app.browse

data class FailureResult(val failure: LoadFailure) : LoadState {
    /**
     * Prints as "Failed", not as the class name.
     */
    override fun toString(): String = "Failed(failure=$failure)"
}
