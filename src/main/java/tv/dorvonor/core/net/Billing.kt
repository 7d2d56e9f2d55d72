package tv.dorvonor.core.net

import java.net.URI

/** The account's subscription: premium until [premiumUntil] (epoch ms), or none. */
data class Billing(val premiumUntil: Long?) {
    /** Whether the subscription covers [now]. */
    fun covered(now: Long): Boolean = premiumUntil != null && premiumUntil > now
}

/** One plan of the ladder: its id, name and price as the server words them. */
data class LadderPlan(val id: String, val name: String, val price: String)

/** A way to pay at checkout (card, wallet...). */
data class Rail(val id: String, val name: String)

/** The plans on offer, cheapest first, and the rails they can be paid through. */
data class Ladder(val plans: List<LadderPlan>, val rails: List<Rail>)

/** [url] when the browser may be sent there: https, or http on this machine; else null. */
fun safeCheckoutUrl(url: String?): String? {
    val uri = runCatching { URI(url ?: return null) }.getOrNull() ?: return null
    val local = uri.host == "localhost" || uri.host == "127.0.0.1"
    return url.takeIf { uri.scheme == "https" && !uri.host.isNullOrEmpty() || uri.scheme == "http" && local }
}

/** A typed gift code as the server knows it: letters and digits only, upper case. */
fun giftCodeOf(typed: String): String = typed.uppercase().filter { it in 'A'..'Z' || it in '0'..'9' }
