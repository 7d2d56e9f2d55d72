@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands for androidx.compose.ui.text.style's classes under their R8 names, as the text savers
// rebuild them: l_2 TextDecoration, p_2 TextGeometricTransform, q_2 TextIndent (packed TextUnits),
// a_2 BaselineShift, k TextAlign, m_2 TextDirection, d_2 Hyphens.
package g3

import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit

typealias l_2 = TextDecoration
typealias p_2 = TextGeometricTransform

fun q_2(firstLine: Long, restLine: Long) = TextIndent(TextUnit(firstLine), TextUnit(restLine))
fun a_2(multiplier: Float) = BaselineShift(multiplier)
fun k(value: Int) = TextAlign(value)
fun m_2(value: Int) = TextDirection(value)
fun d_2(value: Int) = Hyphens(value)
