package app.widgets

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.entry.PasswordStrength
import app.entry.draw
import tv.dorvonor.core.net.PasswordRule

// One-line composables in the compiled form ComposeLambda restarts them in (args..., composer, changed).

/** A label in the body style. */
fun LabeledText(label: String, modifier: k1.o_2, composer: u0.e0_2, changed: Int) = draw(composer) {
    app.basics.AppText(label, TextStyle(fontSize = 15.sp), modifier)
}

/** A message in [color] (a packed colour), at most [maxLines] lines; the defaults' mask leaves bit n's parameter at its default. */
fun MessageText(text: String, color: Long, modifier: k1.o_2?, fontSize: Long, overflow: Int, maxLines: Int, composer: u0.e0_2, changed: Int, mask: Int) = draw(composer) {
    androidx.compose.foundation.text.BasicText(text, modifier ?: androidx.compose.ui.Modifier,
        TextStyle(fontSize = if (mask and 8 != 0) 15.sp else unpackTextUnit(fontSize), color = androidx.compose.ui.graphics.Color(color.toULong())), overflow = TextOverflow.Ellipsis,
        maxLines = if (mask and 32 != 0) Int.MAX_VALUE else maxLines)
}

private fun unpackTextUnit(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed ushr 32) { 1L -> value.sp; 2L -> value.em; else -> TextUnit.Unspecified }
}

/** A password rule's line: [PasswordStrength]. */
fun PasswordRuleLine(password: String, rule: PasswordRule, composer: u0.e0_2, changed: Int) = PasswordStrength(password, rule, composer, changed)
