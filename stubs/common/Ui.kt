@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands for kotlin's ResultKt under the name common.Ui: throwOnFailure rethrows a failed result's
// exception, as a suspend block's body does with the value it is resumed with.
package common

object Ui {
    @JvmStatic
    fun throwOnFailure(value: Any?) = Result<Any?>(value).getOrThrow().let { }
}
