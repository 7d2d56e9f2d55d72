/*
 * Draws the profile editor's colour picker and the three editor sections, with lambdaKind choosing
 * the body. Kind 0 walks ProfileSwatches.colourHexes and builds, for each key, a 48-size clickable
 * cell holding a 44-size ring and a 32-size disc. The ring colour and the semantics block depend
 * on whether the key equals the draft colour. Clicking a swatch runs BoundActions kind 26 with the
 * view model and that key, and every swatch is disabled while state.isBusy() is true. Kinds 1 and
 * 2 draw the name and PIN sections; any other value, negative ones included, draws the colour
 * section.
 */
package app.entry

import app.browse.ProfilePinViewModel
import app.browse.ProfileSwatches
import app.common.BoundActions

/**
 * Composable content lambdas of the profile editor, selected by [lambdaKind]:
 * 0 draws the wrapping row of colour swatches, 1 to 3 fill the editor sections.
 */
class SwatchListContent(
    val state: ProfilePinViewModel,
    val lambdaKind: Int,
) : j9.f_2 {

    override fun a(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (lambdaKind) {
            0 -> {
                val composer = composerArg as u0.e0_2
                val changed = changedArg as Int
                // Worked example: changed = 17 gives (17 and 0x11) = 17, so notSkipped is true and
                // forced is 1. changed = 16 gives 16, so notSkipped is false.
                val notSkipped = (changed and 0x11) != 16
                val forced = changed and 1
                // Applier read from the inlined node emission; the value is unused.
                val applier = composer.a
                if (composer.S(forced, notSkipped)) {
                    // One swatch per entry of colourHexes, drawn in that order.
                    ProfileSwatches.colourHexes.forEach { countryCode ->
                        val colorKey: String = countryCode
                        // Only the draft colour is lowercased (the palette's keys are lower-case);
                        // a null draft colour matches nothing.
                        val isChosen: Boolean = (state.currentDraft.avatarColor?.lowercase() == colorKey)
                        // A key missing from labelResources gives null, which takes the first
                        // branch and leaves pickLabel null until the fallback below.
                        val labelRes = ProfileSwatches.labelResources[colorKey]
                        var pickLabel: String? = null
                        if (labelRes == null) {
                            // The two a0 keys differ by one between the branches, and both
                            // branches are closed by the single p(false) call after the if.
                            composer.a0(1696525786)
                        } else {
                            composer.a0(1696525787)
                            pickLabel = q4.g_2.X(labelRes, composer)
                        }
                        composer.p(false)
                        // Keys without a label resource show the key itself.
                        if (pickLabel == null) {
                            pickLabel = colorKey
                        }
                        val modifier = k1.l_2.b
                        val swatchModifier = l2.l0_2.v(b0.u1_2.j(modifier, 48f), "a-swatch")
                        // Kotlin's or on Booleans evaluates both sides, so g and f are each called
                        // for every swatch even when the first already reports true.
                        val semanticsChanged = composer.g(isChosen) or composer.f(pickLabel)
                        var semanticsBlock = composer.P()
                        val empty = u0.j_2.a
                        if (semanticsChanged || semanticsBlock === empty) {
                            // SwatchSemantics gets the label, the constant 1 and the chosen flag.
                            // It is rebuilt whenever the check on isChosen or pickLabel is true.
                            semanticsBlock = SwatchSemantics(pickLabel, 1, isChosen)
                            composer.l0(semanticsBlock)
                        }
                        val labeledModifier = s2.p_2.a(swatchModifier, false, semanticsBlock as j9.c_2)
                        val enabled = !state.isBusy()
                        val clickChanged = composer.h(state) or composer.f(colorKey)
                        var pickAction = composer.P()
                        if (clickChanged || pickAction === empty) {
                            // The click action is keyed on both state and colorKey, so each swatch
                            // holds its own BoundActions bound to its own key.
                            pickAction = BoundActions(26, state, colorKey)
                            composer.l0(pickAction)
                        }
                        // pickLabel is passed to the clickable modifier as well, together with the
                        // constant 3 and the busy-derived enabled flag.
                        val clickableModifier = y0.a_2.u0(labeledModifier, pickLabel, 3, 0.0f, enabled, pickAction as j9.a_2, composer, 4)

                        // Outer box: the clickable 48dp cell.
                        val center = k1.b_2.m
                        val cellPolicy = b0.r_2.d(center, false)
                        val cellKey = composer.T.hashCode()
                        val cellLocals = composer.l()
                        val cellModifier = k1.a_2.c(clickableModifier, composer)
                        val createNode = k2.g_2.b
                        // Each of the two nested boxes opens with e0, then calls k with createNode
                        // or o0 depending on composer.S, then makes five setter calls in a fixed
                        // order.
                        composer.e0()
                        if (composer.S) {
                            composer.k(createNode)
                        } else {
                            composer.o0()
                        }
                        val setMeasurePolicy = k2.g_2.f
                        u0.p_2.B(setMeasurePolicy, cellPolicy, composer)
                        val setLocals = k2.g_2.e
                        u0.p_2.B(setLocals, cellLocals, composer)
                        val setKey = k2.g_2.g
                        u0.p_2.B(setKey, cellKey, composer)
                        val setKeyIfChanged = k2.g_2.h
                        u0.p_2.x(composer, setKeyIfChanged)
                        val setModifier = k2.g_2.d
                        u0.p_2.B(setModifier, cellModifier, composer)

                        // Inner box: the 44dp selection ring.
                        val ringSize = b0.u1_2.j(modifier, 44f)
                        val ringWidth = 2f
                        // The ring uses r1.u_2.c for the chosen swatch and r1.u_2.f for all
                        // others. Apart from semantics, this is the only drawn difference between
                        // chosen and unchosen swatches.
                        val ringColor = if (isChosen) r1.u_2.c else r1.u_2.f
                        val circle = h0.e_2.a
                        val ringBorder = v.n_2.h(ringSize, ringWidth, ringColor, circle)
                        val ringPolicy = b0.r_2.d(center, false)
                        val ringKey = composer.T.hashCode()
                        val ringLocals = composer.l()
                        val ringModifier = k1.a_2.c(ringBorder, composer)
                        composer.e0()
                        if (composer.S) {
                            composer.k(createNode)
                        } else {
                            composer.o0()
                        }
                        u0.p_2.B(setMeasurePolicy, ringPolicy, composer)
                        u0.p_2.B(setLocals, ringLocals, composer)
                        u0.p_2.B(setKey, ringKey, composer)
                        u0.p_2.x(composer, setKeyIfChanged)
                        u0.p_2.B(setModifier, ringModifier, composer)

                        // 32dp disc filled with the swatch colour.
                        val discModifier = o1.h_2.b(b0.u1_2.j(modifier, 32f), circle)
                        // A key for which parseProfileSwatchHex yields null throws
                        // NullPointerException here, so every key in colourHexes must parse.
                        val fill = parseProfileSwatchHex(colorKey)!!
                        // The disc is filled with the parsed colour's a value and then given a
                        // 1-width circular border in a fixed colour that does not depend on
                        // selection.
                        b0.r_2.a(v.n_2.h(v.n_2.f(discModifier, fill.a, r1.a0_2.b), 1f, r1.a0_2.c(872415231), circle), composer, 0)
                        // These two p(true) calls pair with the two e0 openings above, closing the
                        // ring box first and the cell box second.
                        composer.p(true)
                        composer.p(true)
                    }
                } else {
                    composer.V()
                }
                return u8.p_2.a
            }
            // Kinds 1 and 2, and the fallback below, each forward the whole view model to one
            // ProfileWidgets section with the argument 8 and draw nothing else.
            1 -> {
                val composer = composerArg as u0.e0_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    ProfileWidgets.nameSection(this.state, composer, 8)
                } else {
                    composer.V()
                }
                return u8.p_2.a
            }
            2 -> {
                val composer = composerArg as u0.e0_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    ProfileWidgets.pinSection(this.state, composer, 8)
                } else {
                    composer.V()
                }
                return u8.p_2.a
            }
            else -> {
                val composer = composerArg as u0.e0_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    ProfileWidgets.colorSection(this.state, composer, 8)
                } else {
                    composer.V()
                }
                return u8.p_2.a
            }
        }
    }
}
