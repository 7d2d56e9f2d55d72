/*
 * Feeds ApiErrors straight to an EmailSignInCallback and checks which message EmailSignInViewModel
 * ends up holding: reset-unavailable and invalid-input get their own strings, and other errors get
 * the shared ErrorMessages text.
 */
package app.browse

import app.data.ServiceCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import tv.dorvonor.core.net.ApiError
import tv.dorvonor.core.net.Msg
import tv.dorvonor.core.ui.Dorvonor

class ResetLinkTest {
    @Test fun aFailedResetLinkSaysWhyResetOffAndABadAddressGetTheirOwnText() {
        val model = EmailSignInViewModel(ServiceCall(Dorvonor("http://127.0.0.1:9"), Dispatchers.IO, 12), CoroutineScope(Dispatchers.IO))
        val failed = EmailSignInCallback(model, 0)
        failed(ApiError(503, "reset-unavailable"))
        assertEquals(Msg(tv.dorvonor.mobile.R.string.pkga_reset_off), model.getMessage())
        failed(ApiError(400, "invalid-input"))
        assertEquals(Msg(tv.dorvonor.core.R.string.dorvonor_signin_email), model.getMessage())
        failed(ApiError(429, "rate-limited"))
        // A rate-limited error has no text of its own and gets ErrorMessages.errorMessage.
        assertEquals(ErrorMessages.errorMessage(ApiError(429, "rate-limited")), model.getMessage())
    }
}
