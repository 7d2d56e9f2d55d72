/*
 * Stand-in for the backend's billing part, which is not rebuilt: every account stays unpaid. Under
 * /api/billing/ it answers the plan ladder, a checkout (a page on this server whose status never
 * turns paid), the subscription, the customer portal (no customer until a test's call makes one)
 * and gift codes (none until a test's call seeds one). Only a test's call makes an account premium.
 */
package server

import io.javalin.http.Context
import org.json.JSONArray
import org.json.JSONObject

class Billing(private val server: Server) {
    private val premiumUntil = HashMap<String, Long>()
    private val customers = HashSet<String>()
    private val gifts = HashMap<String, Long>()

    /** Checkouts started, newest last: (e-mail, plan, rail). */
    val checkouts = ArrayList<Triple<String, String, String>>()

    /** How often the plan ladder was asked for. */
    var ladderAsks = 0

    /** A test's hook: the account of [email] is premium until [until]. */
    fun premium(email: String, until: Long) = synchronized(this) { premiumUntil[email] = until }

    /** A test's hook: the account of [email] is a billing customer, so it has a portal. */
    fun customer(email: String) = synchronized(this) { customers += email }

    /** A test's hook: gift code [code] gives [days] days of premium, once. */
    fun seedGift(code: String, days: Int) = synchronized(this) { gifts[code] = days * DAY }

    init {
        on("GET", "/api/billing/plans") {
            ladderAsks++
            JSONObject().put("plans", JSONArray(PLANS.map { (id, name, price) -> JSONObject().put("id", id).put("name", name).put("price", price) }))
                .put("rails", JSONArray(RAILS.map { (id, name) -> JSONObject().put("id", id).put("name", name) }))
        }
        on("GET", "/api/billing/subscription") { ctx -> subscription(caller(ctx)) }
        on("POST", "/api/billing/checkout") { ctx ->
            val email = caller(ctx)
            val b = ctx.json()
            val plan = b.optString("plan").takeIf { p -> PLANS.any { it.first == p } } ?: return@on fail(ctx, 400, "unknown-plan")
            val rail = b.optString("rail").takeIf { r -> RAILS.any { it.first == r } } ?: return@on fail(ctx, 400, "unknown-rail")
            checkouts += Triple(email, plan, rail)
            JSONObject().put("url", "${server.baseUrl}/billing/checkout/${checkouts.size}?plan=$plan&rail=$rail")
        }
        on("POST", "/api/billing/portal") { ctx ->
            val email = caller(ctx)
            if (email !in customers) return@on fail(ctx, 404, "no-customer")
            JSONObject().put("url", "${server.baseUrl}/billing/portal")
        }
        on("POST", "/api/billing/gift") { ctx ->
            val email = caller(ctx)
            val code = ctx.json().optString("code")
            val days = gifts.remove(code) ?: return@on fail(ctx, 404, "unknown-gift", "This gift code is not known.")
            premiumUntil[email] = maxOf(premiumUntil[email] ?: 0L, System.currentTimeMillis()) + days
            subscription(email)
        }
        // The pages the browser would show: this stand-in takes no payment.
        server.app.get("/billing/checkout/{id}") { it.html("<p>Checkout is not available here; nothing is charged.</p>") }
        server.app.get("/billing/portal") { it.html("<p>The billing portal is not available here.</p>") }
    }

    private fun subscription(email: String) = JSONObject().put("premiumUntil", premiumUntil[email] ?: JSONObject.NULL)

    private class Refused : Exception()

    private fun caller(ctx: Context) = server.accounts.emailOf(ctx) ?: throw Refused()

    private fun fail(ctx: Context, status: Int, code: String, message: String? = null): JSONObject? {
        ctx.fail(status, code, JSONObject().putOpt("message", message))
        return null
    }

    /** One handler at a time; an unknown caller is asked to sign in. */
    private fun on(method: String, path: String, h: (Context) -> JSONObject?) {
        server.app.addHttpHandler(io.javalin.http.HandlerType.valueOf(method), path) { ctx ->
            try {
                synchronized(this) { h(ctx) }?.let { ctx.answer(it) }
            } catch (_: Refused) {
                ctx.fail(401, "account-required")
            }
        }
    }

    private companion object {
        const val DAY = 86_400_000L
        val PLANS = listOf(Triple("monthly", "Monthly", "4.99 a month"), Triple("yearly", "Yearly", "49.99 a year"))
        val RAILS = listOf("card" to "Card", "wallet" to "Wallet")
    }
}
