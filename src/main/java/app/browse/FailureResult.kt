package app.browse

data class FailureResult(val failure: LoadFailure) : LoadState {
    /**
     * Prints as "Failed", not as the class name.
     */
    override fun toString(): String = "Failed(failure=$failure)"

    /** The failure, as the compiled grid reads it. */
    val error: LoadFailure get() = failure
}

/** The library's load state under the name the compiled grid's failure item reads. */
typealias LibraryState = LoadState
