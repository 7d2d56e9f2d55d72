/*
 * Carries an HTTP status and error code, printed as Http(status, code).
 */
package app.browse

data class HttpErrorState(val status: Int, val code: String) {
    override fun toString(): String = "Http(status=$status, code=$code)"
}
