package app.browse

/** Coroutine body that reports a failed verification to [viewModel]. */
internal suspend fun VerifyErrorHandler(viewModel: VerificationViewModel, error: Throwable) {
    // All error mapping and session handoff happen in handleVerifyError.
    viewModel.handleVerifyError(error)
}
