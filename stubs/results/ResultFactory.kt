// Stands for kotlin's ResultKt.createFailure under an R8 holder: a thrown exception as a failed
// result's value (app.common.Failure, kotlin's Result.Failure), and ResultKt.throwOnFailure.
package results

import app.common.Failure

object ResultFactory {
    @JvmStatic
    fun createFailure(exception: Throwable): Any = Failure(exception)

    @JvmStatic
    fun throwOnFailure(value: Any?) = common.Ui.throwOnFailure(value)
}
