package tv.dorvonor.core

import java.net.URI

/**
 * Where the app's backend is, from settings (Java system properties): `dorvonor.baseUrl` names the
 * backend (room links use its host), and `dorvonor.devHosts=true` lets plain ws:// reach the dev hosts.
 */
object Backend {
    const val BASE_URL = "dorvonor.baseUrl"
    const val DEV_HOSTS = "dorvonor.devHosts"

    fun baseUrl(): String = System.getProperty(BASE_URL)?.trimEnd('/') ?: throw IllegalStateException("$BASE_URL is not set")

    /** The host room links name; null while no base URL is set. */
    fun linkHost(): String? = System.getProperty(BASE_URL)?.let { runCatching { URI(it).host }.getOrNull() }

    fun devHostsAllowed(): Boolean = java.lang.Boolean.getBoolean(DEV_HOSTS)
}
