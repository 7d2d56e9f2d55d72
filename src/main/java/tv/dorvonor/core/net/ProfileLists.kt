package tv.dorvonor.core.net

import org.json.JSONObject

// The backend's lists of a profile: its saved titles (the library), liked with saving, under one
// revision that every change moves on.

/** A saved title: [listedAt] is when it was saved. */
data class Saved(val type: String, val id: String, val name: String, val listedAt: Long)

/** The library: the saved titles, newest first, and the lists' revision. */
data class SavedList(val revision: Long, val items: List<Saved>)

/** One title in the lists: whether it is saved (liked) and the lists' revision. */
data class ListEntry(val saved: Boolean, val revision: Long)

class ProfileListsApi(private val http: DorvonorHttp) {
    companion object {
        /** The lists API on the backend the `dorvonor.baseUrl` setting names (app.defaults.LazyDefaultProvider's kind 14); nothing reads it. */
        @JvmStatic fun createDefault() = ProfileListsApi(DorvonorHttp(tv.dorvonor.core.Backend.baseUrl()))
    }

    private fun path(profileId: String, ref: MediaRef) = "/api/lists/${ref.type}/${ref.id}${DorvonorHttp.query("profile" to profileId)}"

    private fun entry(body: Any?) = obj(body).let { ListEntry(it.optBoolean("saved"), it.optLong("revision")) }

    /** The profile's library: its saved titles, newest first (ProfileListAction's kind 0). */
    fun media(profileId: String): SavedList {
        val o = obj(http.request("GET", "/api/lists${DorvonorHttp.query("profile" to profileId)}"))
        return SavedList(o.optLong("revision"), objects(o.opt("saved")).map {
            Saved(it.getString("type"), it.getString("id"), it.optString("name"), it.optLong("listedAt"))
        })
    }

    /** The titles the profile liked (ProfileListAction's other kind). */
    fun likes(profileId: String): List<MediaRef> =
        objects(obj(http.request("GET", "/api/lists${DorvonorHttp.query("profile" to profileId)}")).opt("liked")).map {
            MediaRef(it.getString("type"), it.getString("id"), it.optString("name"))
        }

    /** Whether the title is liked, with the lists' revision. */
    fun isLiked(profileId: String, ref: MediaRef): ListEntry =
        obj(http.request("GET", path(profileId, ref))).let { ListEntry(it.optBoolean("liked"), it.optLong("revision")) }

    /** The title's entry, with the library's revision. */
    fun library(profileId: String, ref: MediaRef): ListEntry = entry(http.request("GET", path(profileId, ref)))

    /** Saves or unsaves the title if the lists are still at [expectedRevision]; else fails "stale-revision". */
    fun setSaved(profileId: String, ref: MediaRef, saved: Boolean, expectedRevision: Long): ListEntry =
        entry(http.request("PUT", path(profileId, ref), JSONObject().put("saved", saved).put("name", ref.extra).put("expectedRevision", expectedRevision)))
}
