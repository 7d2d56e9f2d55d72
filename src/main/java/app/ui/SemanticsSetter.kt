/*
 * Runs a one-argument action whose body is chosen by caseId, working on the stored text. Most
 * cases cast the argument to a SemanticsPropertyReceiver and set its description from text. Some
 * of those also set a mode, a type or the Label property, and all of them return the shared unit
 * value. Cases 17 and 18 build and return objects from text plus a String or JSONObject argument.
 * Case 27 returns text, or the argument when text is null.
 */
package app.ui

import app.action.Action1
import app.common.UnitValue
import app.semantics.SemanticsProperties
import app.semantics.SemanticsProps
import app.semantics.SemanticsPropertyReceiver
import org.json.JSONObject
import tv.dorvonor.core.net.LegacyCookieImport
import tv.dorvonor.core.play.Play
import kotlin.reflect.KProperty

// Shared semantics and mapping lambda; caseId selects the body.
class SemanticsSetter(
    val text: String?,
    val caseId: Int,
) : Action1 {
    /**
     * The argument's expected type depends on caseId, and a mismatch fails at the cast with a
     * ClassCastException rather than being skipped. Any caseId outside 0 to 28 falls to the else
     * branch and sets the description.
     */
    override fun invoke(arg: Any?): Any {
        when (this.caseId) {
            0 -> SemanticsProps.setDescription(arg as SemanticsPropertyReceiver, this.text)
            1 -> {
                val receiver: SemanticsPropertyReceiver = arg as SemanticsPropertyReceiver
                SemanticsProps.setDescription(receiver, this.text)
                SemanticsProps.setMode(receiver, 0)
            }

            2 -> SemanticsProps.setDescription(arg as SemanticsPropertyReceiver, this.text)
            3 -> SemanticsProps.setDescription(arg as SemanticsPropertyReceiver, this.text)
            4 -> SemanticsProps.setDescription(arg as SemanticsPropertyReceiver, this.text)
            5 -> SemanticsProps.setDescription(arg as SemanticsPropertyReceiver, this.text)
            6 -> SemanticsProps.setDescription(arg as SemanticsPropertyReceiver, this.text)
            7 -> SemanticsProps.setDescription(arg as SemanticsPropertyReceiver, this.text)
            8 -> SemanticsProps.setDescription(arg as SemanticsPropertyReceiver, this.text)
            9 -> SemanticsProps.setDescription(arg as SemanticsPropertyReceiver, this.text)
            10 -> SemanticsProps.setDescription(arg as SemanticsPropertyReceiver, this.text)
            11 -> SemanticsProps.setDescription(arg as SemanticsPropertyReceiver, this.text)
            12 -> SemanticsProps.setDescription(arg as SemanticsPropertyReceiver, this.text)
            13 -> SemanticsProps.setDescription(arg as SemanticsPropertyReceiver, this.text)
            14 -> SemanticsProps.setDescription(arg as SemanticsPropertyReceiver, this.text)
            15 -> SemanticsProps.setDescription(arg as SemanticsPropertyReceiver, this.text)
            16 -> SemanticsProps.setDescription(arg as SemanticsPropertyReceiver, this.text)
            17 -> {
                arg as String
                // Returns the result of LegacyCookieImport.fromLegacy directly, so this case never
                // reaches the unit return at the end.
                return LegacyCookieImport.fromLegacy(this.text, arg)
            }

            18 -> {
                arg as JSONObject
                // Like case 17, this returns the built value in place of the unit value.
                return Play.fromJson(this.text, arg)
            }

            19 -> {
                val receiver: SemanticsPropertyReceiver = arg as SemanticsPropertyReceiver
                val property: KProperty<Any?> = SemanticsProps.properties[0]
                // Unlike the other receiver cases, this writes the Label property through set and
                // leaves the description untouched.
                receiver.set(SemanticsProperties.Label, this.text)
            }

            20 -> {
                val receiver: SemanticsPropertyReceiver = arg as SemanticsPropertyReceiver
                val text: String? = this.text
                // Only this case skips the write when text is null; the other receiver cases pass
                // text through even when it is null.
                if (text != null) {
                    SemanticsProps.setDescription(receiver, text)
                }
            }

            21 -> SemanticsProps.setDescription(arg as SemanticsPropertyReceiver, this.text)
            22 -> SemanticsProps.setDescription(arg as SemanticsPropertyReceiver, this.text)
            23 -> SemanticsProps.setDescription(arg as SemanticsPropertyReceiver, this.text)
            24 -> SemanticsProps.setDescription(arg as SemanticsPropertyReceiver, this.text)
            25 -> {
                val receiver: SemanticsPropertyReceiver = arg as SemanticsPropertyReceiver
                SemanticsProps.setDescription(receiver, this.text)
                SemanticsProps.setType(receiver, 5)
            }

            26 -> SemanticsProps.setDescription(arg as SemanticsPropertyReceiver, this.text)
            27 -> {
                val input: String = arg as String
                val text: String? = this.text
                // For example, with text null and argument "abc" this returns "abc"; with text "x"
                // it returns "x" whatever the argument.
                return text ?: input
            }

            28 -> SemanticsProps.setDescription(arg as SemanticsPropertyReceiver, this.text)
            else -> SemanticsProps.setDescription(arg as SemanticsPropertyReceiver, this.text)
        }
        // Reached by every receiver-setting case; the returning cases 17, 18 and 27 exit earlier.
        return UnitValue.INSTANCE
    }
}
