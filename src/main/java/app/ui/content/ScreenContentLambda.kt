/*
 * Renders one of nine screen bodies chosen by caseId, reading the four constructor slots under
 * different types per case and taking the Composer and changed flags from call2's arguments. Cases
 * 0, 1, 4, 7 and the default check the low bits of changed and otherwise skip their whole group,
 * while cases 2, 3, 5 and 6 always forward to a child screen with fixed flags. Callbacks are
 * stored with rememberedValue and updateRememberedValue and are rebuilt only when an input passed
 * to changed differs, or never when none is compared. Cases 1, 4 and 7 emit their own layout node
 * between startReusableNode and end(true).
 */
package app.ui.content

import android.view.View
import androidx.compose.ui.platform.LocalView
import app.action.Action0
import app.action.Action1
import app.action.Action2
import app.gate.DeviceLinkGate
import app.gate.GateModel
import app.gate.ScreenEntry
import auth.LoginScreen
import auth.VerifyScreen
import callbacks.InsetsEffect
import callbacks.StateObserver
import callbacks.StateToggle
import callbacks.TabItemsContent
import callbacks.ViewModelCallback
import collections.ListOps
import common.Ui
import core.Done
import core.KeyPair
import detail.DetailScreen
import draw.Backgrounds
import draw.Clips
import graphics.Colors
import heading.Headline
import layout.BoxLayout
import layout.InsetsHolders
import layout.PaddingModifiers
import layout.SizeModifiers
import lazy.ListStates
import lists.ListKit
import measure.LayoutModifiers
import navigation.Navigator
import node.ListenerBox
import node.NodeOps
import results.ResultsList
import runtime.ComposeOps
import flow.state.Composer
import runtime.ComposerStatics
import runtime.MutableValue
import runtime.StateHandle
import screens.ListEntry
import screens.ScreenData
import screens.ScreenInfo
import screens.SelectionModel
import semantics.TestTags
import shapes.Corners
import slots.ControlSlot
import slots.SlotContent
import theme.Palette
import theme.ThemeLocals
import theme.Typography
import theme.WindowInfo
import tv.dorvonor.core.net.PersonPage
import tv.dorvonor.core.net.Session
import ui.Alignments
import ui.Modifier
import ui.ModifierMaterializer
import ui.ModifierRoot

// One composable body per caseId; the four captured values change meaning with the case.
class ScreenContentLambda(
    private val seed: Any?,
    private val flags: Any?,
    private val gl: Any?,
    private val clip: Any?,
    private val caseId: Int
) : Action2 {

    /**
     * Serves cases 2 and 3, which read gl as the gate, seed as the navigator, flags as the title
     * or Session.Verifying, and clip as the result callback. changed is dropped and caseId is kept
     * as given.
     */
    constructor(gl: DeviceLinkGate, seed: Navigator, flags: Any?, clip: Action1, changed: Int, caseId: Int) :
            this(seed, flags, gl, clip, caseId)

    /**
     * Fixes caseId 6; changed is dropped, and case 6 reads clip, flags and gl back in this
     * parameter order. `seed as Any?` reaches the primary constructor: with their own types, this
     * call and case 5's would resolve to themselves.
     */
    constructor(seed: ListEntry, clip: Action0, flags: Action0, gl: Action0, changed: Int) :
            this(seed as Any?, flags, gl, clip, 6)

    /**
     * Fixes caseId 5 and drops changed. Case 5 passes clip and then gl to DetailScreen, so this
     * constructor's third argument is also third there. The seed cast keeps the call on the
     * primary constructor, as in the case 6 constructor.
     */
    constructor(seed: ScreenData, flags: ScreenInfo, clip: Action0, gl: Action0, changed: Int) :
            this(seed as Any?, flags, gl, clip, 5)

    /**
     * o must be the Composer and o2 the Int changed flags, and a slot of the wrong type fails with
     * ClassCastException at its cast. Every case returns Done.
     */
    override fun call2(o: Any?, o2: Any?): Any? {
        val caseId = this.caseId
        // Line cap for the bio in the default case on compact windows; wider windows get
        // Int.MAX_VALUE instead.
        val maxBioLines = 6
        val modifierRoot = ModifierRoot.INSTANCE
        // Sentinel compared by identity against rememberedValue, marking a slot that has not been
        // filled yet.
        val empty = ComposerStatics.EMPTY
        val done = Done.INSTANCE
        when (caseId) {
            0 -> {
                val screen = seed as ScreenEntry
                val model = flags as GateModel
                val gate = gl as DeviceLinkGate
                val onBack = clip as Action0
                val composer = o as Composer
                val changed = o2 as Int
                // The skip check gets bit 0 of changed and whether the low two bits differ from 2.
                // For changed 2 that is 0 and false; for 3 it is 1 and true. When it returns
                // false, skipToGroupEnd keeps the previous output.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Kotlin's Boolean or does not short-circuit, so all three inputs are compared
                    // on every pass, even after one has already changed.
                    val invalid = composer.changed(model) or composer.changed(gate) or composer.changedInstance(onBack)
                    var callback = composer.rememberedValue()
                    // A new ViewModelCallback is made on first composition or when any input
                    // changed. Otherwise the stored instance is reused, so showScreen gets the
                    // same callback object across passes.
                    if (invalid || callback === empty) {
                        callback = ViewModelCallback(model, gate, onBack, 9)
                        composer.updateRememberedValue(callback)
                    }
                    ContentEntries.showScreen(screen, callback as Action0, composer, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return done
            }

            1 -> {
                val selectedId = seed as String
                val options = flags as List<*>
                val selection = gl as SelectionModel
                val expanded = clip as StateHandle
                val composer = o as Composer
                val changed = o2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The selected id comes first under a null key, followed by the options. Every
                    // option must be a KeyPair, or the cast in the search loop throws.
                    val items = ListOps.plusAll(ListKit.singleList(KeyPair(null, selectedId)), options)
                    val size = items.size
                    var selectedIndex = 0
                    var i = 0
                    // Linear search for the first item whose key equals the current selection id.
                    // selectedIndex counts the items passed, and running off the end sets it to
                    // -1. For keys null, a, b and a current id of b, the result is 2. The leading
                    // null-key item matches only when the current id equals null.
                    while (true) {
                        if (i >= size) {
                            selectedIndex = -1
                            break
                        }
                        val item = items[i]
                        i++
                        if ((item as KeyPair).first == selection.current().id) {
                            break
                        }
                        selectedIndex++
                    }
                    // With no match, the list starts at index 0 rather than -1.
                    val listState = ListStates.remember(if (selectedIndex < 0) 0 else selectedIndex, composer, 2)
                    // The backdrop covers the whole area with the scrim color in a rectangular
                    // shape.
                    val fill = SizeModifiers.fillElement
                    val scrim = Colors.fromArgb(3590324224L)
                    val rect = Colors.rectShape
                    val backdrop = Backgrounds.background(fill, scrim, rect)
                    // Remembered without comparing any input, so the toggle keeps the expanded
                    // handle seen on first composition for as long as this slot lives.
                    var dismiss = composer.rememberedValue()
                    if (dismiss === empty) {
                        dismiss = StateToggle(expanded, 18)
                        composer.updateRememberedValue(dismiss)
                    }
                    // The clickable area spans the full backdrop and runs dismiss when tapped. The
                    // padding of 24 is applied outside that, so the panel sits within the
                    // clickable area.
                    val container = PaddingModifiers.padded(
                        Ui.clickableArea(backdrop, null, 0, 1.0f, false, dismiss as Action0, composer, 11),
                        24f
                    )
                    // Node emission: the measure policy, composition locals, key hash and
                    // materialized modifier are gathered first. A node is created when inserting
                    // and reused on later passes, and each value is pushed through its setter. The
                    // group opened by startReusableNode is closed by end(true) after the children.
                    val policy = BoxLayout.measurePolicy(Alignments.centerAlignment, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(container, composer)
                    val factory = NodeOps.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.updateNode(NodeOps.measurePolicySetter, policy, composer)
                    ComposeOps.updateNode(NodeOps.localsSetter, locals, composer)
                    ComposeOps.updateNode(NodeOps.keyHashSetter, keyHash, composer)
                    ComposeOps.applyHash(composer, NodeOps.reuseSetter)
                    ComposeOps.updateNode(NodeOps.modifierSetter, materialized, composer)
                    // The panel fills the available width but is capped at 440 wide and 520 tall.
                    // With 552 available it takes 440; with 300 available it takes 300.
                    val sized = SizeModifiers.heightIn(
                        SizeModifiers.fillMaxWidth(SizeModifiers.widthIn(modifierRoot, 0.0f, 440f, 1), 1.0f),
                        0.0f,
                        520f,
                        1
                    )
                    val radius = 16f
                    val clipped = Clips.clip(sized, Corners.rounded(radius))
                    val palette = ThemeLocals.localPalette
                    // The surface fill and a 1-wide outline border share the 16 radius of the
                    // clip, so the border follows the rounded corners.
                    val panel = Backgrounds.border(
                        Backgrounds.background(clipped, (composer.consume(palette) as Palette).surface, rect),
                        1f,
                        (composer.consume(palette) as Palette).outline,
                        Corners.rounded(radius)
                    )
                    // Only items and selection are compared. expanded is captured by the
                    // TabItemsContent built here and is replaced only when one of those two
                    // changes.
                    val invalid = composer.changed(items) or composer.changed(selection)
                    var rowContent = composer.rememberedValue()
                    if (invalid || rowContent === empty) {
                        rowContent = TabItemsContent(items, selection, expanded)
                        composer.updateRememberedValue(rowContent)
                    }
                    // listState was seeded with the selected index, so the row opens scrolled to
                    // the current selection.
                    ListKit.lazyRow(panel, listState, null, null, null, null, false, null, rowContent as Action1, composer, 0, 508)
                    // Closes the node started above. The return ahead of skipToGroupEnd means the
                    // skip path runs only when the check fails.
                    composer.end(true)
                    return done
                }
                composer.skipToGroupEnd()
                return done
            }

            2 -> {
                val gate = gl as DeviceLinkGate
                val navigator = seed as Navigator
                val title = flags as String
                val onResult = clip as Action1
                val composer = o as Composer
                o2 as Int
                // No skip check here: the incoming flags are only cast to Int and then dropped,
                // and LoginScreen always receives updateChangedFlags(9).
                LoginScreen.show(gate, navigator, title, onResult, composer, ComposeOps.updateChangedFlags(9))
                return done
            }

            3 -> {
                val gate = gl as DeviceLinkGate
                val navigator = seed as Navigator
                val verifying = flags as Session.Verifying
                val onResult = clip as Action1
                val composer = o as Composer
                o2 as Int
                // Same forwarding as case 2, with the Session.Verifying value in place of the
                // title.
                VerifyScreen.show(gate, navigator, verifying, onResult, composer, ComposeOps.updateChangedFlags(9))
                return done
            }

            4 -> {
                val modifier = seed as Modifier
                val state = flags as StateHandle
                val content = gl as SlotContent
                val controls = clip as ControlSlot
                val composer = o as Composer
                val changed = o2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Remembered once without comparing inputs; onLayout hands layout results to
                    // this observer, which wraps state.
                    var observer = composer.rememberedValue()
                    if (observer === empty) {
                        observer = StateObserver(state, 13)
                        composer.updateRememberedValue(observer)
                    }
                    val placed = LayoutModifiers.onLayout(modifier, observer as Action1)
                    // Same node emission as case 1, here start-aligned and with true as the second
                    // policy argument. content renders inside the node before the controls.
                    val policy = BoxLayout.measurePolicy(Alignments.startAlignment, true)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(placed, composer)
                    val factory = NodeOps.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.updateNode(NodeOps.measurePolicySetter, policy, composer)
                    ComposeOps.updateNode(NodeOps.localsSetter, locals, composer)
                    ComposeOps.updateNode(NodeOps.keyHashSetter, keyHash, composer)
                    ComposeOps.applyHash(composer, NodeOps.reuseSetter)
                    ComposeOps.updateNode(NodeOps.modifierSetter, materialized, composer)
                    content.render(composer, 0)
                    // Keyless rememberedValue reads come back in call order, so the observer and
                    // this toggle must be requested in the same order on every pass.
                    var toggle = composer.rememberedValue()
                    if (toggle === empty) {
                        toggle = StateToggle(state, 19)
                        composer.updateRememberedValue(toggle)
                    }
                    // The controls get a toggle over the same state the observer reports into.
                    controls.render(toggle as Action0, composer, 6)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return done
            }

            5 -> {
                val screenData = seed as ScreenData
                val screenInfo = flags as ScreenInfo
                val first = clip as Action0
                val second = gl as Action0
                val composer = o as Composer
                o2 as Int
                // Always forwards with updateChangedFlags(73); the incoming flags are cast and
                // dropped.
                DetailScreen.show(screenData, screenInfo, first, second, composer, ComposeOps.updateChangedFlags(73))
                return done
            }

            6 -> {
                val entry = seed as ListEntry
                val first = clip as Action0
                val second = flags as Action0
                val third = gl as Action0
                val composer = o as Composer
                o2 as Int
                // Forwards with updateChangedFlags(9) and no skip check, like cases 2 and 3.
                Ui.entryRow(entry, first, second, third, composer, ComposeOps.updateChangedFlags(9))
                return done
            }

            7 -> {
                val window = seed as WindowInfo
                val listeners = flags as ListenerBox
                val query = gl as String
                val onSelect = clip as Action1
                val composer = o as Composer
                val changed = o2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The current Android View from LocalView yields the insets holder. The effect
                    // is rebuilt when either value changes, and disposableEffect is keyed on the
                    // holder.
                    val view = composer.consume(LocalView) as View
                    val insets = InsetsHolders.forView(view)
                    val invalid = composer.changed(insets) or composer.changed(view)
                    var effect = composer.rememberedValue()
                    if (invalid || effect === empty) {
                        effect = InsetsEffect(7, insets, view)
                        composer.updateRememberedValue(effect)
                    }
                    ComposeOps.disposableEffect(insets, effect as Action1, composer)
                    val topInset = PaddingModifiers.asPaddingValues(insets.insets, composer).top()
                    // Top padding is the top inset plus 44 on compact windows or 32 otherwise. A
                    // top inset of 24 on a compact window gives 68.
                    val extra = if (window.isCompact) 44f else 32f
                    val padded = PaddingModifiers.padding(modifierRoot, 0.0f, topInset + extra, 0.0f, 0.0f, 13)
                    val policy = BoxLayout.measurePolicy(Alignments.startAlignment, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(padded, composer)
                    val factory = NodeOps.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.updateNode(NodeOps.measurePolicySetter, policy, composer)
                    ComposeOps.updateNode(NodeOps.localsSetter, locals, composer)
                    ComposeOps.updateNode(NodeOps.keyHashSetter, keyHash, composer)
                    ComposeOps.applyHash(composer, NodeOps.reuseSetter)
                    ComposeOps.updateNode(NodeOps.modifierSetter, materialized, composer)
                    // listeners.items must be a MutableValue whose value is a List; either cast
                    // throws otherwise.
                    ResultsList.render(0, onSelect, query, (listeners.items as MutableValue).value as List<*>, composer)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return done
            }

            else -> {
                // Default for every caseId outside 0 to 7: a person header with optional meta and
                // bio lines.
                val page = seed as PersonPage
                val meta = flags as String
                val palette = gl as Palette
                val window = clip as WindowInfo
                val composer = o as Composer
                val changed = o2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The headline always shows; only the meta and bio lines depend on the page
                    // content.
                    Headline.show(page.name, composer, 0)
                    // Each branch opens a replace group with its own key, so output with and
                    // without meta stays apart. Both branches share the end(false) below.
                    if (meta.length > 0) {
                        composer.startReplaceGroup(-1018819460)
                        Ui.text(
                            meta,
                            Typography.style(Ui.spOf(15), null, palette.secondaryText, Ui.emOf(1.3), 0L, 18),
                            PaddingModifiers.padding(TestTags.testTag(modifierRoot, "person-meta"), 0.0f, 0.0f, 0.0f, 16f, 7),
                            0L, 0, 0, composer, 384, 56
                        )
                    } else {
                        composer.startReplaceGroup(-1518503412)
                    }
                    composer.end(false)
                    // Compact windows get 14sp bio text capped at maxBioLines lines; wider windows
                    // get 15sp with no line cap. Width is capped at 720 either way. Unlike the
                    // meta block, each bio branch closes its own group.
                    if (page.bio.length > 0) {
                        composer.startReplaceGroup(-1018813868)
                        val bio = page.bio
                        Ui.text(
                            bio,
                            Typography.style(if (window.isCompact) Ui.spOf(14) else Ui.spOf(15), null, 0L, Ui.emOf(1.5), 0L, 22),
                            PaddingModifiers.padding(
                                SizeModifiers.widthIn(TestTags.testTag(modifierRoot, "person-bio"), 0.0f, 720f, 1),
                                0.0f, 0.0f, 0.0f, 12f, 7
                            ),
                            0L, if (!window.isCompact) Int.MAX_VALUE else maxBioLines, 0, composer, 384, 40
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1518245492)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return done
            }
        }
    }
}
