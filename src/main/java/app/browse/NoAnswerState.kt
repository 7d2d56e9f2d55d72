/*
 * Holds why no answer came, printed as NoAnswer with that reason.
 */
package app.browse

data class NoAnswerState(val why: String) {
    override fun toString(): String = "NoAnswer(why=$why)"
}
