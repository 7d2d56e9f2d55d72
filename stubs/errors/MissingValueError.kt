// Stands for kotlin.KotlinNothingValueException, the throw compiled after a call that returns
// Nothing (such as checks.Checks.reportError), never reached.
package errors

class MissingValueError : RuntimeException()
