/*
 * Draws one list item per call, choosing the layout by kind. Kind 0 is a selectable region row
 * checked against a pin view model's draft, 1 is a chip compared with a selected key, 2 is a genre
 * tile with an optional image path and 3 is a saved-item card with a watched flag. Any other kind
 * is handed to seasonButton. Each branch casts its arguments, folds the scope and index change
 * state into a mask, and then either draws or calls composer.V. Click and semantics lambdas are
 * kept in the composer and rebuilt only when their inputs change, so unchanged inputs reuse the
 * same objects.
 */
package app.entry

import app.browse.BrowseRow
import app.browse.Genres
import app.browse.MediaViewModel
import app.browse.ProfilePinViewModel
import app.browse.SavedItem
import app.browse.SavedItemsViewModel
import app.detail.SeasonSelectAction
import app.feed.NavigationAction
import app.feed.genreTile
import app.gate.ResultHandler
import app.theme.Dimensions
import theme.Palette
import theme.Style
import theme.ThemeKey
import theme.TouchSizeConstants
import app.ui.savedItemCard
import b0.u1_2
import tv.dorvonor.mobile.R

/**
 * The fields take a different type in each kind and are cast inside invoke, so a kind paired with
 * the wrong argument types fails with a ClassCastException when the item is drawn, not when it is
 * built.
 */
class DetailListContent(
    val items: List<*>,
    val source: Any?,
    val callback: Any?,
    val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changedFlags: Any?): Any? {
        val rectangle = r1.a0_2.b
        val baseModifier = k1.l_2.b
        val empty = u0.j_2.a
        when (kind) {
            0 -> {
                val scope = scope as d0.c_2
                val index = (index as Number).toInt()
                val composer = composer as u0.e0_2
                val flags = (changedFlags as Number).toInt()
                val viewModel = source as ProfilePinViewModel
                var mask: Int
                // When neither bit of 6 is set in flags, the scope's state is added as 4 if
                // composer.f(scope) is true and as 2 otherwise. For example, flags 0 with a true
                // result gives mask 4.
                mask = if ((flags and 6) == 0) flags or (if (composer.f(scope)) 4 else 2) else flags
                if ((flags and 0x30) == 0) {
                    // The index gets the same treatment in the 0x30 bits: 32 when
                    // composer.d(index) is true, else 16.
                    mask = mask or (if (composer.d(index)) 32 else 16)
                }
                // (mask and 0x93) != 146 is false only when bits 128, 16 and 2 are all set and bit
                // 1 is clear. For example, mask 146 takes the composer.V path, while mask 18 gives
                // 18 and draws.
                if (composer.S(mask and 1, (mask and 0x93) != 146)) {
                    // items must be an ArrayList of (key, label) String pairs, and an index
                    // outside it throws.
                    val item = (items as ArrayList<*>).get(index) as Pair<*, *>
                    composer.a0(-881748250)
                    val key = item.first as String
                    val label = item.second as String
                    // A row counts as selected only when its key equals the draft's region.
                    val selected = key == viewModel.currentState().homeRegion
                    var modifier = u1_2.f(u1_2.b(baseModifier, 1.0f), 48f, 0.0f, 2)
                    // The background colour switches on selected: r1.a0_2.c for the selected row
                    // and r1.u_2.f for the others.
                    val selectedBg = if (selected) r1.a0_2.c(536870911) else r1.u_2.f
                    modifier = v.n_2.f(modifier, selectedBg, rectangle)
                    val changedSel = composer.g(selected)
                    var selAction = composer.P()
                    // The lambda is rebuilt only when selected changed or nothing has been stored
                    // yet. Otherwise the stored instance is reused.
                    if (changedSel || selAction === empty) {
                        selAction = SelectedSemantics(selected, 0)
                        composer.l0(selAction)
                    }
                    modifier = s2.p_2.a(modifier, false, selAction as (Any?) -> Unit)
                    // A bitwise or is used instead of ||, so both composer.h and composer.f run on
                    // every call even when the first reports a change.
                    val changedItem = composer.h(viewModel) or composer.f(key)
                    var itemAction = composer.P()
                    if (changedItem || itemAction === empty) {
                        // callback is cast to u0.u0_2 here, so kind 0 needs that type while the
                        // other kinds expect a function or a ResultHandler.
                        itemAction = OptionSelectAction(viewModel, key, callback as u0.u0_2)
                        composer.l0(itemAction)
                    }
                    modifier = b0.c_2.u(y0.a_2.u0(modifier, label, 3, 1.0f, false, itemAction as () -> Unit, composer, 8), 16f, 12f)
                    val boxPolicy = b0.r_2.d(k1.b_2.i, false)
                    val hash = java.lang.Long.hashCode(composer.T)
                    val localsHolder = composer.l()
                    modifier = k1.a_2.c(modifier, composer)
                    val factory = k2.g_2.b
                    composer.e0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.o0()
                    }
                    // The node is set up in a fixed order: policy, then locals, then hash, then x
                    // with k2.g_2.h, then the modifier. Kind 1 repeats this same order for each of
                    // its two nested boxes.
                    u0.p_2.B(k2.g_2.f, boxPolicy, composer)
                    u0.p_2.B(k2.g_2.e, localsHolder, composer)
                    val hashInt: Int = hash
                    u0.p_2.B(k2.g_2.g, hashInt, composer)
                    u0.p_2.x(composer, k2.g_2.h)
                    u0.p_2.B(k2.g_2.d, modifier, composer)
                    val fontFamily = Style.fontFamily
                    // The font weight is the only style input that depends on selected.
                    y0.a_2.p(
                        label,
                        Style.textStyle(y0.a_2.h0(16), if (selected) z2.s_2.o else z2.s_2.m, 0L, y0.a_2.h0(22), 0L, 20),
                        null, 0L, 0, 0, composer, 0, 60
                    )
                    // p(true) closes the box opened by e0 and p(false) closes the a0 group, so the
                    // calls must stay paired in this order.
                    composer.p(true)
                    composer.p(false)
                } else {
                    composer.V()
                }
                return Unit
            }
            1 -> {
                val scope = scope as d0.c_2
                val index = (index as Number).toInt()
                val composer = composer as u0.e0_2
                val flags = (changedFlags as Number).toInt()
                val onSelect = callback as Function1<*, *>
                var mask: Int
                mask = if ((flags and 6) == 0) flags or (if (composer.f(scope)) 4 else 2) else flags
                if ((flags and 0x30) == 0) {
                    mask = mask or (if (composer.d(index)) 32 else 16)
                }
                val shouldRun = (mask and 0x93) != 146
                val applier = composer.a
                if (composer.S(mask and 1, shouldRun)) {
                    val item = (items as ArrayList<*>).get(index) as Pair<*, *>
                    composer.a0(-398931872)
                    val key = item.first as String
                    val label = item.second as String
                    // source is the currently selected key and may be null. A null never equals a
                    // String key, so in that case no chip is selected.
                    val selected = key == (source as String?)
                    val chipModifier = u1_2.d(l2.l0_2.v(baseModifier, "chip"), TouchSizeConstants.chipHeight)
                    val changedSel = composer.g(selected)
                    var selAction = composer.P()
                    if (changedSel || selAction === empty) {
                        selAction = SelectedSemantics(selected, 1)
                        composer.l0(selAction)
                    }
                    val semanticsModifier = s2.p_2.a(chipModifier, false, selAction as (Any?) -> Unit)
                    // As in kind 0, or makes both change checks run on every call.
                    val changedItem = composer.f(onSelect) or composer.f(key)
                    var itemAction = composer.P()
                    if (changedItem || itemAction === empty) {
                        itemAction = NavigationAction(1, onSelect, key)
                        composer.l0(itemAction)
                    }
                    val clickModifier = y0.a_2.u0(semanticsModifier, label, 0, 0.0f, false, itemAction as () -> Unit, composer, 14)
                    val center = k1.b_2.m
                    val boxPolicy = b0.r_2.d(center, false)
                    val hash = java.lang.Long.hashCode(composer.T)
                    val localsHolder = composer.l()
                    val materialized = k1.a_2.c(clickModifier, composer)
                    val factory = k2.g_2.b
                    composer.e0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.o0()
                    }
                    val setPolicy = k2.g_2.f
                    u0.p_2.B(setPolicy, boxPolicy, composer)
                    val setLocals = k2.g_2.e
                    u0.p_2.B(setLocals, localsHolder, composer)
                    val hashInt: Int = hash
                    val setHash = k2.g_2.g
                    u0.p_2.B(setHash, hashInt, composer)
                    val setKeyHash = k2.g_2.h
                    u0.p_2.x(composer, setKeyHash)
                    val setModifier = k2.g_2.d
                    u0.p_2.B(setModifier, materialized, composer)
                    // The inner content is a second box nested inside the outer clickable one. Its
                    // fill and border colours switch on selected.
                    val innerSize = u1_2.f(baseModifier, TouchSizeConstants.minChipWidth, 0.0f, 2)
                    val shape = h0.e_2.a
                    val background = v.n_2.f(
                        o1.h_2.b(innerSize, shape),
                        r1.a0_2.d(if (selected) 4032058458L else 3676710442L),
                        rectangle
                    )
                    val borderWidth = 1f
                    val chipBox = b0.c_2.v(
                        v.n_2.h(background, borderWidth, if (selected) r1.a0_2.d(2164260863L) else r1.a0_2.c(704643071), shape),
                        14f, 0.0f, 2
                    )
                    // The nested box reuses the factory and setters from the outer box and follows
                    // the same order.
                    val innerPolicy = b0.r_2.d(center, false)
                    val innerHash = java.lang.Long.hashCode(composer.T)
                    val innerLocals = composer.l()
                    val innerModifier = k1.a_2.c(chipBox, composer)
                    composer.e0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.o0()
                    }
                    u0.p_2.B(setPolicy, innerPolicy, composer)
                    u0.p_2.B(setLocals, innerLocals, composer)
                    u0.p_2.B(setHash, innerHash, composer)
                    u0.p_2.x(composer, setKeyHash)
                    u0.p_2.B(setModifier, innerModifier, composer)
                    val fontFamily = Style.fontFamily
                    val fontSize = y0.a_2.h0(14)
                    val weight = z2.s_2.n
                    val textColor: Long
                    // Each branch opens and closes its own a0/p group with a distinct key, so the
                    // group structure is balanced either way. Only the selected branch reads the
                    // accent colour from the palette through ThemeKey.localPalette.
                    if (selected) {
                        composer.a0(-1901358022)
                        textColor = (composer.j(ThemeKey.localPalette) as Palette).accent
                        composer.p(false)
                    } else {
                        composer.a0(-1901357689)
                        composer.p(false)
                        textColor = r1.a0_2.d(4291348680L)
                    }
                    y0.a_2.p(
                        label,
                        Style.textStyle(fontSize, weight, textColor, y0.a_2.g0(18.9), 0L, 16),
                        null, 0L, 1, 0, composer, 24576, 44
                    )
                    // There are two p(true) calls because two boxes were opened, and the final
                    // p(false) closes the item group.
                    composer.p(true)
                    composer.p(true)
                    composer.p(false)
                } else {
                    composer.V()
                }
                return Unit
            }
            2 -> {
                val scope = scope as d0.c_2
                val index = (index as Number).toInt()
                val composer = composer as u0.e0_2
                val flags = (changedFlags as Number).toInt()
                val onOpen = callback as Function1<*, *>
                var mask: Int
                mask = if ((flags and 6) == 0) flags or (if (composer.f(scope)) 4 else 2) else flags
                if ((flags and 0x30) == 0) {
                    mask = mask or (if (composer.d(index)) 32 else 16)
                }
                if (composer.S(mask and 1, (mask and 0x93) != 146)) {
                    // Here items is indexed as a List of BrowseRow, with no ArrayList cast.
                    val row = items.get(index) as BrowseRow
                    composer.a0(-580396011)
                    val title = row.name
                    val rowId = row.row
                    // genreId is derived from rowId using the "genre:" prefix. If it is null, or
                    // if the chosen map has no entry for it, imagePath stays null and the tile
                    // gets no image.
                    val genreId = r9.p_2.S(r9.i_2.k0(rowId, "genre:", ""))
                    var imagePath: String? = null
                    if (genreId != null) {
                        // A rowId that r9.p_2.R matches against "movie." selects the movie genre
                        // map. Every other rowId selects the TV map.
                        val slug = ((if (r9.p_2.R(rowId, "movie.")) Genres.movieGenres else Genres.tvGenres) as Map<*, *>)
                            .get(genreId) as String?
                        if (slug != null) {
                            imagePath = s.v0_2.j("browse/genre-", slug, "-320.webp")
                        }
                    }
                    // The tile is 1.55 times the card width, so a card width of 100 gives a width
                    // of 155.
                    val width = (source as Dimensions).cardWidth() * 1.55f
                    val changed = composer.f(onOpen) or composer.h(row)
                    var action = composer.P()
                    if (changed || action === empty) {
                        // NavigationAction kind 3 carries the row. Kind 1 passes a key and kind 5
                        // passes a saved item.
                        action = NavigationAction(3, onOpen, row)
                        composer.l0(action)
                    }
                    genreTile(title, imagePath, width, action as () -> Unit, composer, 0)
                    composer.p(false)
                } else {
                    composer.V()
                }
                return Unit
            }
            3 -> {
                val scope = scope as e0.j_2
                val index = (index as Number).toInt()
                val composer = composer as u0.e0_2
                val flags = (changedFlags as Number).toInt()
                val navigator = callback as ResultHandler
                var mask: Int
                mask = if ((flags and 6) == 0) flags or (if (composer.f(scope)) 4 else 2) else flags
                if ((flags and 0x30) == 0) {
                    mask = mask or (if (composer.d(index)) 32 else 16)
                }
                if (composer.S(mask and 1, (mask and 0x93) != 146)) {
                    val item = items.get(index) as SavedItem
                    composer.a0(1608619220)
                    // Watched is a lookup of "type:id" in the library's watched keys, so type
                    // "movie" with id 42 is looked up as "movie:42".
                    val saved = (source as SavedItemsViewModel).isWatched(item)
                    // The action is rebuilt when either the navigator or the item changes.
                    val changed = composer.h(navigator) or composer.h(item)
                    var action = composer.P()
                    if (changed || action === empty) {
                        action = NavigationAction(5, navigator, item)
                        composer.l0(action)
                    }
                    savedItemCard(item, saved, action as () -> Unit, composer, 8)
                    composer.p(false)
                } else {
                    composer.V()
                }
                return Unit
            }
            else -> {
                // Every kind other than 0 to 3 forwards the raw, uncast arguments.
                return seasonButton(items, source, callback, scope, index, composer, changedFlags)
            }
        }
    }
}
