/*
 * Provides one comparator type whose kind selects among many unrelated orderings. Each branch
 * casts both arguments to the type its kind expects, and a wrong type throws ClassCastException.
 * The list kinds 2 through 5 compare lists through selected elements. Kind 3 builds nested kind-6
 * and kind-7 instances to find each list's maximum, so those branches must stay consistent with
 * it.
 */
package androidx.media3.exoplayer.trackselection

import f0.f0_2
import f0.h1_2

import java.util.Collections

import k2.g0_2

import flow.state.j0_2

/** Comparator whose ordering is selected by [kind]. */
class SwitchingComparator(@JvmField val kind: Int) : Comparator<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun compare(left: Any?, right: Any?): Int {
        return when (kind) {
            0 -> {
                val first = left as p4.t_2
                // Descending order.
                (right as p4.t_2).k_2.compareTo(first.k_2)
            }

            // Puts -1 before every other value and sorts the rest ascending, so [3, -1, 1] becomes
            // [-1, 1, 3].
            1 -> {
                val first = left as Int
                val second = right as Int
                // -1 sorts before every other value.
                if (first == -1) {
                    if (second == -1) 0 else -1
                } else {
                    if (second == -1) 1 else first - second
                }
            }

            // Only the first element of each list matters, so an empty list throws
            // IndexOutOfBoundsException.
            2 -> {
                val firstList = left as List<*>
                val secondList = right as List<*>
                val first = firstList[0] as j_2
                val second = secondList[0] as j_2
                first.n.compareTo(second.n)
            }

            3 -> {
                val firstList = left as List<*>
                val secondList = right as List<*>
                // Compares each list's maximum under kind 6, then the list sizes, then each list's
                // maximum under kind 7 compared with kind 7.
                n8.y.f(
                    r_2.c(
                        Collections.max(firstList, SwitchingComparator(6)) as r_2,
                        Collections.max(secondList, SwitchingComparator(6)) as r_2
                    )
                )
                    .a(firstList.size, secondList.size)
                    .b(
                        Collections.max(firstList, SwitchingComparator(7)) as r_2,
                        Collections.max(secondList, SwitchingComparator(7)) as r_2,
                        SwitchingComparator(7)
                    ).e()
            }

            4 -> {
                val firstList = left as List<*>
                val secondList = right as List<*>
                (firstList[0] as o_2).c(secondList[0] as o_2)
            }

            5 -> {
                val firstList = left as List<i_2>
                val secondList = right as List<i_2>
                // Each list's maximum is taken by i_2's natural ordering and then compared with c.
                Collections.max(firstList).c(Collections.max(secondList))
            }

            6 -> r_2.c(left as r_2, right as r_2)

            7 -> {
                val first = left as r_2
                val second = right as r_2
                val withinLimits = first.m
                val value = first.r
                // The ordering is ascending only when first.m and first.p are both true; otherwise
                // it is reversed. These flags come from the left argument alone.
                val ordering = if (withinLimits && first.p) {
                    s_2.FORMAT_VALUE_ORDERING
                } else {
                    s_2.FORMAT_VALUE_ORDERING.a()
                }
                val reverseFirst = first.n.F
                val start = n8.a0_2.a
                // When first.n.F is set, reversed r values are compared before G, s, the optional
                // F step, D and the final r comparison.
                val chain = (if (reverseFirst) {
                    start.b(Integer.valueOf(value), Integer.valueOf(second.r), s_2.FORMAT_VALUE_ORDERING.a())
                } else {
                    start
                }).c(first.G, second.G).b(first.s, second.s, ordering)
                (if (first.C && first.E) chain.a(first.F, second.F) else chain)
                    .c(first.D, second.D)
                    .b(value, second.r, ordering)
                    .e()
            }

            8 -> {
                val first = left as h1_2
                (right as h1_2).a.compareTo(first.a)
            }

            9 -> {
                val first = left as f0_2
                val second = right as f0_2
                first.index.compareTo(second.index)
            }

            10 -> {
                val first = left as f5.o_2
                val second = right as f5.o_2
                // Ascending by a, computed by subtraction.
                first.a - second.a
            }

            11 -> {
                val first = left as f5.o_2
                val second = right as f5.o_2
                first.c.compareTo(second.c)
            }

            12 -> {
                val first = left as h6.d_2
                (right as h6.d_2).b.compareTo(first.b)
            }

            13 -> {
                val first = left as g0_2
                val second = right as g0_2
                val firstValue = first.O.p.L
                val secondValue = second.O.p.L
                // Orders by O.p.L and breaks ties with w().
                if (firstValue == secondValue) first.w().compareTo(second.w()) else firstValue.compareTo(secondValue)
            }

            14 -> {
                val first = left as p6.d_2
                val second = right as p6.d_2
                first.a.b.compareTo(second.a.b)
            }

            15 -> {
                val first = left as p6.c_2
                val second = right as p6.c_2
                first.b.compareTo(second.b)
            }

            16 -> {
                val first = left as j0_2
                val second = right as j0_2
                first.b.compareTo(second.b)
            }

            17 -> {
                val firstBytes = left as ByteArray
                val secondBytes = right as ByteArray
                // Shorter arrays come first. Arrays of equal length are ordered by their first
                // differing signed byte, so {1, -1} sorts before {1, 2} because -1 - 2 = -3.
                if (firstBytes.size == secondBytes.size) {
                    for (index in firstBytes.indices) {
                        val firstByte = firstBytes[index]
                        val secondByte = secondBytes[index]
                        if (firstByte != secondByte) {
                            return firstByte - secondByte
                        }
                    }
                    0
                } else {
                    firstBytes.size - secondBytes.size
                }
            }

            18 -> {
                val first: o9.b_2 = left as o9.d_2
                val second: o9.b_2 = right as o9.d_2
                // Ascending by span j - i, so i=2, j=10 (span 8) sorts before a span of 12.
                first.j - first.i - (second.j - second.i)
            }

            else -> {
                val first = left as Int
                // More set bits sort first, so 7 (three bits) precedes 8 (one bit).
                Integer.bitCount(right as Int) - Integer.bitCount(first)
            }
        }
    }
}
