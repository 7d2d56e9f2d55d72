package tv.dorvonor.core.net

/** The viewer's messages under the name the compiled bodies call: [catalogueFailure]. */
object MessagesKt {
    fun catalogueFailure(failure: Throwable): Msg = tv.dorvonor.core.net.catalogueFailure(failure)
}
