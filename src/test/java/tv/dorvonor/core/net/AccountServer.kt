package tv.dorvonor.core.net

import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import server.Server

/** Starts the backend stand-in on a clock the test turns, with helpers to sign accounts up. */
abstract class AccountServer {
    val server = Server().start()
    var clock = System.currentTimeMillis()

    init {
        server.accounts.now = { clock }
    }

    @After fun stop() = server.stop()

    /** One device's client: both account APIs on one HTTP client, as the app joins them. */
    inner class Client(device: String = "Phone") {
        val http = DorvonorHttp(server.baseUrl)
        val api = AccountProfilesApi(http, device)
        val settings = AccountSettingsApi(http)
    }

    fun mail(to: String) = server.accounts.outbox.last { it.to == to }.secret

    /** A verified account signed in on a new client. */
    fun signedUp(email: String, handle: String, password: String = "long enough pw") =
        Client().also {
            it.api.register(email, password, handle, null, true)
            it.api.confirmEmail(mail(email))
        }

    /** A TV paired to [phone]'s account, signed in on its own client. */
    fun pairedTv(phone: Client): Client {
        val tv = Client("Living room TV")
        val start = tv.api.pairStart()
        phone.http.request("POST", "/api/accounts/pair/confirm", JSONObject().put("userCode", start.userCode))
        clock += start.interval * 1000L
        assertEquals(PairPoll.Confirmed::class, tv.api.pairPoll(start.pairingId)::class)
        return tv
    }
}

fun fails(code: String, block: () -> Any?): ApiError {
    try {
        block()
    } catch (e: ApiError) {
        assertEquals(code, e.code)
        return e
    }
    fail("no ApiError $code")
    throw AssertionError()
}
