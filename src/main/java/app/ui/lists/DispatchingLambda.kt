/*
 * Routes one invoke call to one of several unrelated jobs, chosen by the kind fixed at
 * construction. Kinds 0 to 2 go to searchCallback. Kind 3 resolves a font request: it picks the
 * best font from a family list by weight and style, looks it up in a two-part cache under a lock,
 * loads it or falls back, and then returns a result at once or starts an asynchronous loader.
 * Requests whose family is not a font list go to a platform adapter instead. Kind 4 records or
 * drops a request's result in a shared map under its lock, and any other kind builds an episode
 * label.
 */
package app.ui.lists

import l2.m2
import l2.o1_2
import util.collections.l0_2
import util.collections.t_2
import s2.a0_2
import app.browse.SearchViewModel
import app.browse.Section
import tv.dorvonor.core.net.Episode
import w4.r_2
import z2.c0_2
import z2.d0_2
import z2.e0_2
import z2.f0_2
import z2.u_2
import z2.x_2
import z2.z_2

/**
 * arg0 and arg1 are captured values and p1 is the call argument; each branch casts them to the
 * types its kind expects, so a kind paired with the wrong arguments fails with ClassCastException.
 */
class DispatchingLambda(val kind: Int, val arg0: Any?, val arg1: Any?) : j9.c_2 {
    /**
     * Only kind 3 returns a computed value; every other branch, including the searchCallback path,
     * ends with Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // The kind itself is passed on so searchCallback can tell the three cases apart.
            0, 1, 2 -> searchCallback(kind, arg0, arg1, p1)
            3 -> {
                val resolver = arg0 as z2.k
                val request = arg1 as c0_2
                val onLoaded = p1 as j9.c_2
                // The adapter's a is the font cache used below, and its b is handed to t9.z_2.s
                // when the asynchronous loader starts.
                val adapter = resolver.d
                val loader = resolver.a
                val fallback = resolver.f
                // Only a z2.m_2 family goes through list selection; any other value, including
                // null, leaves result null so the platform path at the end handles it.
                val family = request.a
                var result: Any?
                // Font-list families: pick the best matching font by style and weight
                if (family !is z2.m_2) {
                    result = null
                } else {
                    // Exact weight and style matches are collected first; the closest-weight
                    // search below runs only when none are found.
                    var fonts: List<*> = family.k
                    val weight = request.b
                    val style = request.c
                    // Weight and style are compared with ==, and only matched[0] is used later, so
                    // among equal matches the order of family.k decides which font wins.
                    var matched = ArrayList<Any?>(fonts.size)
                    for (index in 0 until fonts.size) {
                        val font = fonts[index]
                        if ((font as z_2).b == weight && font.c == style) {
                            matched.add(font)
                        }
                    }
                    if (matched.isEmpty()) {
                        val sameStyle = ArrayList<Any?>(fonts.size)
                        for (index in 0 until fonts.size) {
                            val font = fonts[index]
                            if ((font as z_2).c == style) {
                                sameStyle.add(font)
                            }
                        }
                        // If no font shares the requested style, every font stays a candidate, so
                        // style is dropped rather than the lookup failing.
                        if (!sameStyle.isEmpty()) {
                            fonts = sameStyle
                        }
                        // A negative a() result against z2.s_2.j selects the lighter branch;
                        // otherwise a() against z2.s_2.k chooses between the heavier branch and
                        // the middle branch.
                        val belowNormal = weight.a(z2.s_2.j)
                        val target = weight.i
                        if (belowNormal < 0) {
                            // Lighter weights prefer the closest lighter font, then the closest heavier one
                            var lower: z2.s_2? = null
                            var higher: z2.s_2? = null
                            // lower tracks the heaviest weight below target and higher the
                            // lightest above it; an equal weight sets both and stops the scan. For
                            // example, target 300 with weights 100, 200 and 500 ends with lower
                            // 200 and higher 500, so 200 is chosen; with only 500 and 700, lower
                            // stays null and 500 is used.
                            for (index in 0 until fonts.size) {
                                val candidate = (fonts[index] as z_2).b
                                val candidateWeight = candidate.i
                                if (candidateWeight < target) {
                                    if (lower == null || candidateWeight > lower.i) {
                                        lower = candidate
                                    }
                                } else {
                                    if (candidateWeight <= target) {
                                        lower = candidate
                                        higher = lower
                                        break
                                    }
                                    if (higher == null || candidateWeight < higher.i) {
                                        higher = candidate
                                    }
                                }
                            }
                            if (lower == null) {
                                lower = higher
                            }
                            // Every font whose weight equals the chosen one is kept; an empty font
                            // list leaves lower null, so nothing matches and the fallback at the
                            // bottom is used.
                            matched = ArrayList(fonts.size)
                            for (index in 0 until fonts.size) {
                                val font = fonts[index]
                                if ((font as z_2).b == lower) {
                                    matched.add(font)
                                }
                            }
                        } else {
                            val upperNormal = z2.s_2.k
                            if (weight.a(upperNormal) > 0) {
                                // Heavier weights prefer the closest heavier font, then the closest lighter one
                                var lower: z2.s_2? = null
                                var higher: z2.s_2? = null
                                // The scan is the same as the lighter branch, but the choice is
                                // reversed afterwards: target 600 with 400, 700 and 900 picks 700,
                                // while 400 and 500 alone pick 500.
                                for (index in 0 until fonts.size) {
                                    val candidate = (fonts[index] as z_2).b
                                    val candidateWeight = candidate.i
                                    if (candidateWeight < target) {
                                        if (lower == null || candidateWeight > lower.i) {
                                            lower = candidate
                                        }
                                    } else {
                                        if (candidateWeight <= target) {
                                            lower = candidate
                                            higher = lower
                                            break
                                        }
                                        if (higher == null || candidateWeight < higher.i) {
                                            higher = candidate
                                        }
                                    }
                                }
                                if (higher != null) {
                                    lower = higher
                                }
                                matched = ArrayList(fonts.size)
                                for (index in 0 until fonts.size) {
                                    val font = fonts[index]
                                    if ((font as z_2).b == lower) {
                                        matched.add(font)
                                    }
                                }
                            } else {
                                // Normal weights first look at fonts up to the upper normal weight
                                var lower: z2.s_2? = null
                                var higher: z2.s_2? = null
                                for (index in 0 until fonts.size) {
                                    val candidate = (fonts[index] as z_2).b
                                    // Fonts heavier than z2.s_2.k are skipped in this pass; among
                                    // the rest, the closest weight at or above target wins, else
                                    // the closest below.
                                    if (candidate.i <= upperNormal.i) {
                                        val candidateWeight = candidate.i
                                        if (candidateWeight < target) {
                                            if (lower == null || candidateWeight > lower.i) {
                                                lower = candidate
                                            }
                                        } else {
                                            if (candidateWeight <= target) {
                                                lower = candidate
                                                higher = lower
                                                break
                                            }
                                            if (higher == null || candidateWeight < higher.i) {
                                                higher = candidate
                                            }
                                        }
                                    }
                                }
                                if (higher != null) {
                                    lower = higher
                                }
                                matched = ArrayList(fonts.size)
                                for (index in 0 until fonts.size) {
                                    val font = fonts[index]
                                    if ((font as z_2).b == lower) {
                                        matched.add(font)
                                    }
                                }
                                // This second pass runs only when no font weighs at or below
                                // z2.s_2.k. lowerBound is that same value and is not null here, so
                                // the pass covers all remaining fonts and again prefers the
                                // closest heavier weight.
                                if (matched.isEmpty()) {
                                    val lowerBound: z2.s_2? = z2.s_2.k
                                    var closestLower: z2.s_2? = null
                                    var closestHigher: z2.s_2? = null
                                    for (index in 0 until fonts.size) {
                                        val candidate = (fonts[index] as z_2).b
                                        if (lowerBound == null || candidate.i >= lowerBound.i) {
                                            val candidateWeight = candidate.i
                                            if (candidateWeight < target) {
                                                if (closestLower == null || candidateWeight > closestLower.i) {
                                                    closestLower = candidate
                                                }
                                            } else {
                                                if (candidateWeight <= target) {
                                                    closestLower = candidate
                                                    closestHigher = closestLower
                                                    break
                                                }
                                                if (closestHigher == null || candidateWeight < closestHigher.i) {
                                                    closestHigher = candidate
                                                }
                                            }
                                        }
                                    }
                                    if (closestHigher != null) {
                                        closestLower = closestHigher
                                    }
                                    matched = ArrayList(fonts.size)
                                    for (index in 0 until fonts.size) {
                                        val font = fonts[index]
                                        if ((font as z_2).b == closestLower) {
                                            matched.add(font)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    val cache = adapter.a
                    val loaded: u8.g_2
                    if (matched.size > 0) {
                        val font = matched[0] as z_2
                        var typeface: Any? = null
                        var cached = false
                        // cache.a is checked before cache.b, both under cache.c; an entry from
                        // either one sets cached even when the typeface it holds is null.
                        synchronized(cache.c) {
                            val key = z2.e_2(font)
                            var entry = (cache.a as t_2).a(key) as z2.d_2?
                            if (entry == null) {
                                entry = (cache.b as l0_2).g(key) as z2.d_2?
                            }
                            if (entry != null) {
                                typeface = entry.a
                                cached = true
                            }
                        }
                        // The lock is held only for the lookups and the store, not while loader.b
                        // runs; an exception from the loader is replaced by the fallback's result.
                        if (!cached) {
                            typeface = try {
                                loader.b(font)
                            } catch (e: Exception) {
                                fallback.invoke(request)
                            }
                            val key = z2.e_2(font)
                            synchronized(cache.c) {
                                // A null result is recorded in cache.b as an empty entry, and a
                                // non-null one goes into cache.a, including a fallback value
                                // produced after a loader exception. A later hit on an empty entry
                                // skips the loader and goes straight to the fallback.
                                if (typeface == null) {
                                    (cache.b as l0_2).m(key, z2.d_2(null))
                                } else {
                                    (cache.a as t_2).b(key, z2.d_2(typeface))
                                }
                            }
                        }
                        // A null typeface, whether cached or freshly loaded, is replaced by the
                        // fallback before the request's d, weight and style are combined with it
                        // in w7.p_2.h.
                        val resolved = if (typeface == null) fallback.invoke(request) else typeface
                        val value = w7.p_2.h(request.d, resolved, font, request.b, request.c)
                        loaded = u8.g_2(null, value)
                    } else {
                        // No font matched, so the fallback value becomes the immediate result.
                        val value = fallback.invoke(request)
                        loaded = u8.g_2(null, value)
                    }
                    val pending = loaded.i as List<*>?
                    val immediate = loaded.j
                    // With no pending list the immediate value is returned wrapped with true;
                    // otherwise the pending fonts, immediate value, request, cache, onLoaded and
                    // loader go to z2.c_2, which is launched through t9.z_2.s on adapter.b and
                    // returned inside d0_2.
                    if (pending == null) {
                        result = e0_2(immediate, true)
                    } else {
                        // Remaining fonts load asynchronously
                        val asyncLoader = z2.c_2(pending, immediate, request, adapter.a, onLoaded, loader)
                        t9.z_2.s(adapter.b, null, cb.b_2(asyncLoader, null, 15), 1)
                        result = d0_2(asyncLoader)
                    }
                }
                // This path handles families that were not font lists.
                if (result == null) {
                    val platformAdapter = resolver.e.i as x_2
                    val platformFamily = request.a
                    val style = request.c
                    val weight = request.b
                    val platformResult: e0_2?
                    if (platformFamily != null && platformFamily !is z2.g_2) {
                        platformResult = if (platformFamily !is u_2) {
                            null
                        } else {
                            e0_2(platformAdapter.g(platformFamily, weight, style), true)
                        }
                    } else {
                        platformResult = e0_2(platformAdapter.e(style, weight), true)
                    }
                    // Reached only for family types this code does not handle.
                    if (platformResult == null) {
                        throw IllegalStateException("Could not load font")
                    }
                    result = platformResult
                }
                return result
            }
            4 -> {
                val state = arg0 as r_2
                val request = arg1 as c0_2
                val value = p1 as f0_2
                synchronized(state.i) {
                    // Under state.i, a value whose b() is true is passed with its request to
                    // t_2.b, the same call used to fill the font cache above; otherwise only the
                    // request is passed to c.
                    if (value.b()) {
                        (state.j as t_2).b(request, value)
                    } else {
                        (state.j as t_2).c(request)
                    }
                }
            }
            else -> {
                // Any kind outside 0 to 4 lands here; season 2, episode 5 and show name "Show"
                // produce the text "S2 E5 Show".
                val ep = arg0 as Episode
                val showName = arg1 as String
                val receiver = p1 as a0_2
                s2.x_2.c(receiver, "S${ep.season} E${ep.episode} $showName")
            }
        }
        return Unit
    }
}
