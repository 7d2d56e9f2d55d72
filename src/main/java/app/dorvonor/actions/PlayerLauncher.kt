/*
 * Starts the player activity from a bundle of playback fields and adds the current profile id as
 * an extra. Constructing a launcher sets the shared banner.
 */
package app.dorvonor.actions

import app.ui.OfflineBanner

import android.app.Activity

import app.gate.AppActivity
import app.gate.shared

import ia.f_2

import tv.dorvonor.core.play.PlayerActivity

class PlayerLauncher(val activity: AppActivity, val deviceLabel: String) {
    var profileId: String? = null

    /** The room whose call a player started from the rooms tab joins (EffectLambda kind 24). */
    var contextId: String? = null

    init {
        // Each new launcher sets the shared banner to this value again.
        shared.banner.value = OfflineBanner.b
    }

    operator fun invoke(f: f_2) {
        val activity: Activity = this.activity
        // profileId is read at launch time, so it must be set before invoke for the player to
        // receive it.
        activity.startActivity(
            PlayerActivity.intent(activity, false, deviceLabel, f.a, f.b, f.c, f.d, f.e, f.f, f.g)
                .putExtra("tv.dorvonor.play.profile", profileId)
        )
    }
}
