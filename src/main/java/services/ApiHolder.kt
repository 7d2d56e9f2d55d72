package services

import tv.dorvonor.core.ui.Dorvonor

/**
 * The account services as the Java account actions name them: [dorvonor] and the account API in
 * [accounts], and the social API in [social]. [app.data.ServiceCall] is one.
 */
abstract class ApiHolder(@JvmField val dorvonor: Dorvonor, @JvmField val accounts: Any) {
    @JvmField
    val social = tv.dorvonor.core.net.SocialApi(dorvonor.http)
}
