package tv.dorvonor.core.net

import org.json.JSONArray
import org.json.JSONObject

/** The billing calls, over one [DorvonorHttp]. */
class BillingApi(private val http: DorvonorHttp) {
    fun subscription(): Billing = billing(http.request("GET", "/api/billing/subscription") as JSONObject)

    /** The customer portal's address; the server answers "no-customer" for an account that never paid. */
    fun portal(): String? = (http.request("POST", "/api/billing/portal", JSONObject()) as JSONObject).optString("url").ifEmpty { null }

    fun plans(): Ladder {
        val o = http.request("GET", "/api/billing/plans") as JSONObject
        val plans = o.getJSONArray("plans").objects().map { LadderPlan(it.getString("id"), it.getString("name"), it.getString("price")) }
        return Ladder(plans, o.getJSONArray("rails").objects().map { Rail(it.getString("id"), it.getString("name")) })
    }

    /** Starts a checkout of [plan] through [rail] for [device]: the checkout page's address. */
    fun checkout(plan: String, rail: Rail, device: String): String =
        (http.request("POST", "/api/billing/checkout", JSONObject().put("plan", plan).put("rail", rail.id).put("device", device)) as JSONObject).getString("url")

    /** Redeems gift code [code]: the subscription it gives. */
    fun redeem(code: String): Billing = billing(http.request("POST", "/api/billing/gift", JSONObject().put("code", code)) as JSONObject)

    private fun billing(o: JSONObject) = Billing((o.opt("premiumUntil") as? Number)?.toLong())

    private fun JSONArray.objects() = (0 until length()).map { getJSONObject(it) }

    companion object {
        /** A [method] request of [path] with [body] over [http], as R8's static copy of the calls above sends it. */
        @JvmStatic
        fun send(http: DorvonorHttp, method: String, path: String, body: JSONObject): Any? = http.request(method, path, body)
    }
}
