// Stands for kotlin's ResultKt under the name app.result.ResultFactory, as common.Ui does.
package app.result

object ResultFactory {
    @JvmStatic
    fun throwOnFailure(value: Any?) = common.Ui.throwOnFailure(value)
}
