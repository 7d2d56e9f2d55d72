/*
 * Wraps the signed-in account's settings endpoints on one shared [DorvonorHttp]: each method sends
 * a fixed HTTP method and path and parses the reply. Device-scoped paths are built through
 * devicePath, which checks the id against DEVICE_ID and throws ApiError 0 invalid-input before any
 * request.
 */
package tv.dorvonor.core.net

import org.json.JSONObject

class AccountSettingsApi(private val http: DorvonorHttp) {
    /**
     * The handle status is read from the me entry of /api/me, whereas changeHandle reads the
     * handle entry of its own reply.
     */
    fun handle(): HandleStatus = parseHandle(v(obj(http.request("GET", "/api/me")), "me"))

    fun changeHandle(handle: String): HandleStatus =
        parseHandle(v(obj(http.request("POST", "/api/accounts/handle", JSONObject().put("handle", handle))), "handle"))

    fun removeDevice(id: String): Allowance? {
        val body = http.request("POST", "${devicePath(id)}/remove", JSONObject())
        // A non-object reply hands null to parseAllowance instead of failing in obj.
        return parseAllowance((body as? JSONObject)?.let { v(it, "allowance") })
    }

    fun setNotifications(marketing: Boolean): Notifications =
        parseNotifications(http.request("POST", "/api/accounts/notifications", JSONObject().put("marketing", marketing)))

    fun deleteAccount(
        password: String,
        confirm: String,
        understood: Boolean,
    ) {
        val body =
            http.request(
                "POST",
                "/api/accounts/delete",
                JSONObject().put("password", password).put("confirm", confirm).put("understood", understood),
            )
        val node = body as? JSONObject ?: throw jfail()
        // Success requires a deleted field equal to Boolean true; any other reply throws, even
        // after the request itself went through.
        if (v(node, "deleted") != true) throw jfail()
    }

    private fun devicePath(id: String): String {
        if (!DEVICE_ID.matches(id)) throw ApiError(0, "invalid-input")
        return "/api/accounts/devices/$id"
    }

    fun devices(): DeviceList = parseDeviceList(http.request("GET", "/api/accounts/devices"))

    fun notifications(): Notifications = parseNotifications(http.request("GET", "/api/accounts/notifications"))

    fun renameDevice(
        id: String,
        name: String,
    ): Device =
        parseDevice(v(obj(http.request("PATCH", devicePath(id), JSONObject().put("name", name.trim()))), "device"))
}
