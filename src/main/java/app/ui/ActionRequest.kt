package app.ui

import app.browse.AvatarPickerModel
import app.browse.GiftFailure
import app.browse.GiftRedeemModel
import app.browse.GiftRedeemed
import app.browse.MessageRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import tv.dorvonor.core.net.ApiError
import tv.dorvonor.core.net.BillingApi
import tv.dorvonor.mobile.R

/**
 * The merged suspend lambda's kind 8: redeems gift code [code] for [model]. Redeemed, the field
 * empties and the model's onDone runs; refused, the server's words show, or ours when it gave none.
 */
class ActionRequest(private val model: GiftRedeemModel, private val code: String, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val client = model.client
        model.state.value = try {
            val billing = withContext(client.dispatcher) { (client.billing.value as BillingApi).redeem(code) }
            model.code.value = ""
            model.onDone()
            GiftRedeemed(billing)
        } catch (e: Exception) {
            val text = (e as? ApiError)?.body?.opt("message") as? String
            GiftFailure(if (text == null) MessageRes(R.string.e_gift_failed, emptyList()) else null, text)
        }
    }
}

/** The merged request lambdas' [kind] 11: the library's load. */
fun ActionRequest(model: AvatarPickerModel, kind: Int): suspend CoroutineScope.() -> Unit = { model.fetch() }
