/*
 * Runs support actions picked by an action code. Codes 0, 1, 3 and 4 pass a target to helper
 * calls, while 5, 6 and any other code open fixed addresses with openUrl. Code 2 alone returns a
 * String, a device fingerprint hash; the others return Unit.
 */
package ui.actions

import android.content.Context
import android.os.Build
import app.settings.openUrl
import app.text3.TextEncodings
import ia.DeviceIds
import java.security.MessageDigest
import java.util.TimeZone
import java.util.UUID

class SupportActions(val context: Context, val action: Int) :
		app.action.Action0 {
	override fun invoke(): Any = when (action) {
		0 -> {
			android.support.v4.media.session.b_2.Q(context, "mailto:support@streaming.example")
			Unit
		}

		1 -> {
			android.support.v4.media.session.b_2.Q(context, "mailto:support@streaming.example")
			Unit
		}

		2 -> {
			val prefs = context.getSharedPreferences("dorvonor-billing-v1", android.content.Context.MODE_PRIVATE)
			val id: String = prefs.getString("device-id", null) ?: ""
			// A stored id that fails DeviceIds.pattern, or a missing one read as empty, is
			// replaced by a new random UUID, saved with apply so the write happens in the
			// background.
			val stable = if (DeviceIds.pattern.matches(id)) id else run {
				val generated = UUID.randomUUID().toString()
				prefs.edit().putString("device-id", generated).apply()
				generated
			}
			val screen = run {
				// Gives width x height x density, such as 1920x1080x320.
				val m = context.resources.displayMetrics
				"${m.widthPixels}x${m.heightPixels}x${m.densityDpi}"
			}
			val timezone = TimeZone.getDefault().id
			val device = Build.MANUFACTURER + "|" + Build.MODEL + "|" +
					java.util.Locale.getDefault().toLanguageTag()
			// The same parts in another order give a different hash.
			val hashed = listOf(stable, screen, device, timezone).joinToString("~")
			val hash = MessageDigest.getInstance("SHA-256").digest(hashed.toByteArray(TextEncodings.utf8))
			buildString {
				append("")
				hash.forEachIndexed { index, byte ->
					if (index > 0) {
						append("")
					}
					// Kotlin bytes are signed, but %02x still gives two hex digits per byte, e.g.
					// -1 gives ff.
					append(String.format("%02x", byte))
				}
				append("")
			}
		}

		3 -> {
			android.support.v4.media.session.b_2.j(context, "terms")
			Unit
		}

		4 -> {
			android.support.v4.media.session.b_2.j(context, "privacy")
			Unit
		}

		5 -> {
			openUrl(context, "mailto:support@streaming.example")
			Unit
		}

		6 -> {
			openUrl(context, "https://www.streaming.example/terms/")
			Unit
		}

		else -> {
			openUrl(context, "https://www.streaming.example/privacy/")
			Unit
		}
	}
}
