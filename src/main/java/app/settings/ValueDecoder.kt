/*
 * Runs one of the branches picked by kind: 0 to 28 each have their own, and any other value,
 * negative included, takes the last, which wraps p1 as an Int in z2.o_2. Several kinds rebuild
 * objects from lists whose entries use false or null for absent, passing nested entries through a
 * j9.c_2 held in a v2.b0_2 field; others wrap an Int or Float, build a string, or call s2.x_2.b
 * and return Unit. p1 is cast to the type its kind expects, so a mismatch throws
 * ClassCastException.
 */
package app.settings

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import l2.n1_2
import app.browse.ProgressEntry
import flow.state.h1_2
import v.f1_2
import v.g1_2
import v.q1_2

/**
 * kind is fixed at construction, so each instance always takes the same branch.
 */
class ValueDecoder(
    val kind: Int,
) : j9.c_2 {
    override fun invoke(p1: Any?): Any? {
        val any = when (kind) {
            // Kinds 0, 2, 3, 4 and 7 run the same code: s2.x_2.b on p1, result discarded.
            0 -> {
                s2.x_2.b(p1 as s2.a0_2)
                Unit
            }

            // Kind 1 ignores p1, as do kinds 6, 9 and 10, which return Unit.
            1 -> e0.b_2(e7.a_2.e(e0.s_2.b))

            2 -> {
                s2.x_2.b(p1 as s2.a0_2)
                Unit
            }

            3 -> {
                s2.x_2.b(p1 as s2.a0_2)
                Unit
            }

            4 -> {
                s2.x_2.b(p1 as s2.a0_2)
                Unit
            }

            5 -> {
                // The key is type and id joined by a colon, e.g. type movie and id 42 give
                // "movie:42".
                val progress = (p1 as ProgressEntry).progress
                "${progress.type}:${progress.id}"
            }

            6 -> Unit

            7 -> {
                s2.x_2.b(p1 as s2.a0_2)
                Unit
            }

            8 -> {
                (p1 as k2.i0_2).b()
                Unit
            }

            9 -> Unit

            10 -> Unit

            11 -> {
                // Kind 11 reads three values from the locals and returns null when the g1_2.a
                // entry is null, without using context or density.
                val locals = p1 as h1_2
                val context = u0.p_2.w(locals, AndroidCompositionLocals_androidKt.b) as Context
                val density = u0.p_2.w(locals, n1_2.h) as h3.c_2
                val config = u0.p_2.w(locals, g1_2.a) as f1_2?
                if (config != null) {
                    v.j_2(context, density, config.a, config.b)
                } else {
                    null
                }
            }

            12 -> q1_2(p1 as Int)

            // Kind 13 returns a Boolean: true when p1 is not a v2.s_2, including when p1 is null.
            13 -> p1 !is v2.s_2

            14 -> {
                // The label shows b inclusive and c exclusive: b 2, c 5 gives "[2, 5)".
                val range = p1 as v2.p_2
                "[${range.b}, ${range.c})"
            }

            15 -> {
                // The list needs at least four entries, or indexing throws; each false or null
                // entry becomes a null argument to v2.l0_2.
                val list = p1 as List<Any?>
                val restore = v2.b0_2.h.k_2 as j9.c_2
                val first = list[0]
                val firstValue = if (first == false || first == null) null else restore.invoke(first) as v2.e0_2
                val second = list[1]
                val secondValue = if (second == false || second == null) null else restore.invoke(second) as v2.e0_2
                val third = list[2]
                val thirdValue = if (third == false || third == null) null else restore.invoke(third) as v2.e0_2
                val fourth = list[3]
                val fourthValue = if (fourth != false && fourth != null) restore.invoke(fourth) as v2.e0_2 else null
                v2.l0_2(firstValue, secondValue, thirdValue, fourthValue)
            }

            16 -> {
                val list = p1 as List<Any?>
                // Spans at index 1 may be false or null, but the text at index 0 must be non-null
                // or !! throws NullPointerException.
                val spansValue = list[1]
                val spans = if (spansValue == false || spansValue == null) {
                    null
                } else {
                    (v2.b0_2.a.k_2 as j9.c_2).invoke(spansValue) as List<*>
                }
                val text = list[0] as String?
                v2.g_2(spans, text!!)
            }

            17 -> g3.l_2(p1 as Int)

            18 -> {
                val value = p1 as List<*>
                // Going through Number accepts saved Int, Long or Double values alike.
                val first = (value[0] as Number).toFloat()
                val second = (value[1] as Number).toFloat()
                g3.p_2(first, second)
            }

            19 -> {
                val list = p1 as List<Any>
                val restore = v2.b0_2.v.j
                // Unlike the false-or-null lists, both entries here are required: a null leaves
                // the unit null and the !! throws.
                val first = list[0]
                val firstUnit = if (first != null) restore.invoke(first) as h3.o_2 else null
                val firstValue = firstUnit!!.a
                val second = list[1]
                val secondUnit = if (second != null) restore.invoke(second) as h3.o_2 else null
                val secondValue = secondUnit!!.a
                g3.q_2(firstValue, secondValue)
            }

            20 -> z2.s_2(p1 as Int)

            21 -> g3.a_2(p1 as Float)

            22 -> {
                val list = p1 as List<Any>
                // Both start and end must be non-null Ints; they are passed to v2.d0_2.b in list
                // order.
                val start = list[0] as Int?
                val startValue = start!!
                val end = list[1] as Int?
                v2.m0_2(v2.d0_2.b(startValue, end!!))
            }

            23 -> {
                val list = p1 as List<Any>
                // A color of false maps to r1.u_2.g, an Int goes through r1.a0_2.c, and null
                // throws at the !! below; blur, stored last, is passed first to r1.n0_2.
                val colorValue = list[0]
                val color = if (colorValue != null) {
                    if (colorValue == false) {
                        r1.u_2(r1.u_2.g)
                    } else {
                        r1.u_2(r1.a0_2.c(colorValue as Int))
                    }
                } else {
                    null
                }
                val colorLong = color!!.a
                val offsetValue = list[1]
                val offset = if (offsetValue != null) v2.b0_2.x.j.invoke(offsetValue) as q1.b_2 else null
                val offsetLong = offset!!.a
                val blur = list[2] as Float?
                r1.n0_2(blur!!, colorLong, offsetLong)
            }

            24 -> g3.k(p1 as Int)

            25 -> {
                val list = p1 as List<Any?>
                val text = list[0] as String?
                val textValue = text!!
                val styleValue = list[1]
                // Only the text is required; a false or null style entry gives a null style.
                val style = if (styleValue != false && styleValue != null) {
                    (v2.b0_2.i.k_2 as j9.c_2).invoke(styleValue) as v2.l0_2
                } else {
                    null
                }
                v2.l_2(textValue, style)
            }

            26 -> g3.m_2(p1 as Int)

            27 -> g3.d_2(p1 as Int)

            28 -> {
                val list = p1 as List<Any>
                val result = ArrayList<Any?>(list.size)
                for (index in 0 until list.size) {
                    val value = list[index]
                    // Every entry must restore to a value: a false or null element becomes null
                    // and the !! then throws NullPointerException.
                    val item = if (value == false || value == null) {
                        null
                    } else {
                        (v2.b0_2.b.k_2 as j9.c_2).invoke(value) as v2.e_2
                    }
                    result.add(item!!)
                }
                result
            }

            else -> z2.o_2(p1 as Int)
        }

        // The value is returned as is, so callers get Unit, null, a Boolean, a String or a built
        // object depending on kind.
        return any
    }

}
