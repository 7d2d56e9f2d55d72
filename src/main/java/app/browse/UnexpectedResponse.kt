/*
 * Carries a response code and status, printed as Unexpected(code=..., status=...).
 */
package app.browse

data class UnexpectedResponse(
    val code: String,
    val status: Int,
) {
    override fun toString(): String = "Unexpected(code=$code, status=$status)"
}
