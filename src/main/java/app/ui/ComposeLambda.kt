/*
 * Packs many small two-argument callbacks into one class. The constructor stores an integer kind
 * and two captured values, and each invoke call switches on kind. It casts the captured values and
 * both call arguments to the types that branch expects, then forwards them to one rendering or
 * layout routine. Most branches treat arg1 as a composer and pass a flags integer built by
 * u0.p_2.D. Kinds 2 and 4 instead compute a layout result from a density and constraints, and kind
 * 17 builds a context-menu call. If the captured values do not match the kind, the first cast
 * throws.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable

import i2.o1_2

import java.util.ArrayList

import t0.q1_2

import tv.dorvonor.core.net.PasswordRule
import tv.dorvonor.core.net.Profile
import tv.dorvonor.core.net.Session
import tv.dorvonor.core.net.Title
import tv.dorvonor.core.net.catalogueFailure
import tv.dorvonor.core.net.retriable
import tv.dorvonor.mobile.R

import flow.state.j2_2
import flow.state.m1_2
import flow.state.w1_2
import flow.state.z1_2

import app.casting.CastingLobby
import app.catalogue.CatalogueFailure
import app.catalogue.CatalogueState
import app.catalogue.CatalogueViewModel
import app.catalogue.LogoSource
import app.common.ActionButton
import app.common.ErrorDetails
import app.common.StatusInfo
import app.common.StatusLine
import app.common.errorColor
import app.devices.AddDeviceScreen
import app.profile.ProfileCard
import app.profile.ProfileSwitcher
import app.resources.SessionPrompt
import app.resources.localizedString
import app.resources.resolveMessage
import app.session.ProfileActions
import app.session.SessionEvent
import app.session.SessionViewModel
import app.settings.SettingsLambda
import app.settings.VersionFooter
import app.titles.TitleLogo
import app.toolbar.ProfileActionsBar
import app.widgets.LabeledText
import app.widgets.MessageText
import app.widgets.PasswordRuleLine

/**
 * kind, first and second are fixed at construction, so one instance can be invoked many times with
 * different arguments and always takes the same branch.
 */
class ComposeLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?, Any?) -> Any? {
    /**
     * Kinds 2 and 4 return what their final call returns; every other branch, kind 20 included,
     * returns Unit.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? = when (kind) {
        0 -> {
            val shellData = first as AndroidShellData
            val onTitleClick = second as () -> Any?
            val composer = arg1 as u0.e0_2
            // Each render branch hands the flags from u0.p_2.D straight to the callee without
            // inspecting them.
            CastingLobby(shellData, onTitleClick, composer, u0.p_2.D(7))
            Unit
        }
        1 -> {
            val banner = first as Banner
            val modifier = second as k1.o_2
            val composer = arg1 as u0.e0_2
            val changed = u0.p_2.D(1)
            // The banner draws itself; this branch only supplies the modifier, composer and flags.
            banner.renderBanner(modifier, composer, changed)
            Unit
        }
        2 -> {
            val columns = first as e0.a_2
            val contentPadding = second as b0.f_2
            val density = arg1 as h3.c_2
            val constraints = (arg2 as h3.a_2).a
            // An unbounded maximum width would make the column arithmetic below meaningless, so
            // the problem is reported through a0.b_2.a before the width is used.
            if (h3.a_2.h(constraints) == Integer.MAX_VALUE) {
                a0.b_2.a("LazyVerticalGrid's width should be bound by parent.")
            }
            val width = h3.a_2.h(constraints)
            val horizontalPadding = density.j0(contentPadding.a())
            // With a width of 1000, density.j0 giving 16 for the padding and 200 for columns.a,
            // (1000 + 16) / (200 + 16) = 4 columns. Math.max keeps at least one column even when
            // the minimum exceeds the width.
            val columnCount = Math.max((width + horizontalPadding) / ((density.j0(columns.a) + horizontalPadding)), 1)
            // Only gaps between columns are removed: 4 columns have 3 gaps, so 1000 - 3 * 16 = 952
            // pixels remain for the columns.
            val totalSpace = width - (columnCount - 1) * horizontalPadding
            val baseColumnWidth = totalSpace / columnCount
            // Integer division leaves a remainder. A width of 1001 gives 953 pixels, a base of 238
            // and 1 extra pixel.
            val extraPixels = totalSpace % columnCount
            val columnWidths = ArrayList<Int>(columnCount)
            for (columnIndex in 0 until columnCount) {
                // The first extraPixels columns each take one leftover pixel, so in the 1001 case
                // the widths are 239, 238, 238, 238 and they sum exactly to totalSpace.
                val extra = if (columnIndex < extraPixels) 1 else 0
                columnWidths.add(baseColumnWidth + extra)
            }
            val sizes = columnWidths.toIntArray()
            val positions = IntArray(sizes.size)
            // positions starts as a fresh zeroed array the same length as sizes. Both arrays go to
            // contentPadding.b with left-to-right direction and then to r0.k.
            contentPadding.b(density, width, sizes, h3.m_2.Ltr, positions)
            r0.k(3, sizes, positions)
        }
        3 -> {
            val pagerState = first as f0.y
            val page = second as f0.x_2
            val composer = arg1 as u0.e0_2
            val force = arg2 as Int
            // The low two bits of force decide the arguments to composer.S. When it returns false,
            // the else branch calls composer.V instead of emitting the page.
            if (composer.S(force and 1, (force and 3) != 2)) {
                val pager = pagerState.b.invoke() as f0.z_2
                var currentPage = page.c
                val pageKey = page.a
                // the cached index is stale when the key moved; look it up again
                if (currentPage >= pager.a() || pager.b(currentPage) != pageKey) {
                    // pager.d returns -1 when the key is not found. In that case page.c keeps its
                    // old index and the page is not drawn.
                    currentPage = pager.d(pageKey)
                    if (currentPage != -1) page.c = currentPage
                }
                if (currentPage != -1) {
                    // Both branches open a group with their own integer through a0 and close it
                    // with p(false), so the calls stay balanced whichever branch runs.
                    composer.a0(-1664741271)
                    f0.n_2.d(
                        pager,
                        pagerState.a,
                        currentPage,
                        page.a,
                        composer,
                        0
                    )
                    composer.p(false)
                } else {
                    composer.a0(-1664505826)
                    composer.p(false)
                }
                // composer.P returns the remembered value. It is rebuilt with a3.h_2(10, page) and
                // stored with l0 only when composer.h reports that page changed, or when the slot
                // still holds the u0.j_2.a marker.
                var invalid = composer.h(page)
                var value = composer.P()
                if (invalid || value == u0.j_2.a) {
                    value = a3.h_2(10, page)
                    composer.l0(value)
                }
                u0.p_2.c(pageKey, value as (Any?) -> Any?, composer)
            } else {
                composer.V()
            }
            Unit
        }
        4 -> {
            val pager = first as f0.y
            val snap = second as f0.d0_2
            val density = arg1 as o1_2
            val anchorPosition = (arg2 as h3.a_2).a
            // Returns whatever snap.a produces for the anchor position, using a fresh f0.e0_2
            // built from the pager and density.
            snap.a(f0.e0_2(pager, density), anchorPosition)
        }
        5 -> {
            val themeResources = first as e1.g_2
            val themeOverrides = second as f0.a1_2
            val composer = arg1 as u0.e0_2
            val bits = arg2 as Int
            // Same skip check as kind 3. Theme content is emitted only when composer.S allows it.
            if (composer.S(bits and 1, (bits and 3) != 2)) {
                themeResources.a(themeOverrides, composer, 0)
            } else {
                composer.V()
            }
            Unit
        }
        6 -> {
            val accountLabel = first as String
            val logoutMessage = second as k1.o_2
            val composer = arg1 as u0.e0_2
            val changed = u0.p_2.D(1)
            LabeledText(accountLabel, logoutMessage, composer, changed)
            Unit
        }
        7 -> {
            val textContextMenuState = first as p0.d_2
            val localSelectionColors = second as l0.g_2
            val composer = arg1 as u0.e0_2
            val bits = arg2 as Int
            if (composer.S(bits and 1, (bits and 3) != 2)) {
                // Uses the same remember pattern as kind 3, keyed on textContextMenuState. The
                // MenuDataReference pointing at the state's data property is wrapped once by
                // u0.p_2.o and reused until the state changes.
                val subscribedValue = composer.f(textContextMenuState)
                var menuData = composer.P()
                if (subscribedValue || menuData == u0.j_2.a) {
                    menuData = u0.p_2.o(
                        MenuDataReference(
                            0,
                            textContextMenuState,
                            p0.d_2::class.java,
                            "data",
                            "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;",
                            0,
                            16
                        )
                    )
                    composer.l0(menuData)
                }
                // The remembered object is read through its value property on every call, so the
                // colors passed to n0.k.a reflect the current data and not the value at creation
                // time.
                n0.k.a(localSelectionColors, (menuData as j2_2).value as l0.c_2, composer, 0)
            } else {
                composer.V()
            }
            Unit
        }
        8 -> {
            val resolvedColors = first as l0.g_2
            val baseColors = second as l0.c_2
            val composer = arg1 as u0.e0_2
            // Same routine as kind 7's inner call, but here the colors come directly from the
            // captured values instead of being read from a cached reference.
            n0.k.a(resolvedColors, baseColors, composer, u0.p_2.D(1))
            Unit
        }
        9 -> {
            val backgroundText = first as n0.o_2
            val backgroundDrawable = second as Drawable
            val composer = arg1 as u0.e0_2
            backgroundText.a(backgroundDrawable, composer, u0.p_2.D(49))
            Unit
        }
        10 -> {
            val actions = first as ProfileActions
            val profileId = second as () -> Any?
            val composer = arg1 as u0.e0_2
            val changed = u0.p_2.D(9)
            ProfileActionsBar(actions, profileId, composer, changed)
            Unit
        }
        11 -> {
            val passwordInput = first as String
            val passwordChecks = second as PasswordRule
            PasswordRuleLine(passwordInput, passwordChecks, arg1 as u0.e0_2, u0.p_2.D(1))
            Unit
        }
        12 -> {
            val idLabel = first as SessionViewModel
            val retry = second as SessionEvent
            val composer = arg1 as u0.e0_2
            val changed = u0.p_2.D(9)
            SessionPrompt(idLabel, retry, composer, changed)
            Unit
        }
        13 -> {
            val profile = first as Profile
            val onPin = second as () -> Any?
            ProfileCard(profile, onPin, arg1 as u0.e0_2, u0.p_2.D(1))
            Unit
        }
        14 -> {
            val session = first as SessionViewModel
            val actions = second as k1.o_2
            val composer = arg1 as u0.e0_2
            val changed = u0.p_2.D(9)
            ProfileSwitcher(session, actions, composer, changed)
            Unit
        }
        15 -> {
            val version = first as String
            val platform = second as String
            VersionFooter(version, platform, arg1 as u0.e0_2, u0.p_2.D(1))
            Unit
        }
        16 -> {
            val adding = first as SessionViewModel
            val retry = second as Session.AddingDevice
            val composer = arg1 as u0.e0_2
            val changed = u0.p_2.D(9)
            AddDeviceScreen(adding, retry, composer, changed)
            Unit
        }
        17 -> {
            // In this branch arg1 and arg2 are a renderer and a Context, not a composer and flags.
            val readerState = first as q1_2
            val exportFile = second as t9.x_2
            val pdfFoliateRenderer = arg1 as k0.a_2
            val appContext = arg2 as Context
            val highlightsForSelection = readerState.j()
            val position = readerState.m()
            // If readerState.m() returns null, darkMode is null and is passed on as null.
            val darkMode = position?.j
            val cursor = readerState.w
            // With no cursor, selection is null.
            val selection = cursor?.let {
                // anchor packs two 32-bit ends into one long. For example, (5 shl 32) or 9 yields
                // the ends 5 and 9 before mapping.
                val anchor = it.a
                val offsetMapping = readerState.b
                // map both packed ends of the range through the offset mapping
                v2.m0_2(
                    v2.d0_2.b(
                        offsetMapping.t((anchor shr 32).toInt()),
                        offsetMapping.t((anchor and 0xffffffffL).toInt())
                    )
                )
            }
            // A ContextMenuAction of kind 17 captures the reader state, export file and context,
            // so the menu can act on them later.
            t0.v_2.a(
                pdfFoliateRenderer,
                appContext,
                highlightsForSelection,
                darkMode,
                selection,
                readerState.j,
                ContextMenuAction(readerState, exportFile, appContext, 17)
            )
            Unit
        }
        18 -> {
            val currentComposer = first as e1.m_2
            val key = second as x0.k
            val realizeChanges = arg1 as Int
            // Dispatch order matters: a u0.f_2 node goes to currentComposer.f.b even if it is also
            // a z1_2. Remaining z1_2 nodes are left alone.
            when (val node = arg2) {
                is u0.f_2 -> currentComposer.f.b(node)
                !is z1_2 -> when (node) {
                    is w1_2 -> {
                        // For w1_2 and m1_2 nodes, u0.p_2.A runs with the key and change count
                        // before the node-specific follow-up call.
                        u0.p_2.A(key, realizeChanges, node)
                        currentComposer.e(node)
                    }
                    is m1_2 -> {
                        u0.p_2.A(key, realizeChanges, node)
                        node.d()
                    }
                    else -> Unit
                }
            }
            Unit
        }
        19 -> {
            val contentPadding = first as k1.o_2
            val content = second as (Any?) -> Any?
            val composer = arg1 as u0.e0_2
            v.n_2.a(contentPadding, content, composer, u0.p_2.D(1))
            Unit
        }
        20 -> {
            // All four raw values are passed through uncast, so any type checks happen in
            // playerRoot.
            playerRoot(first, second, arg1, arg2)
            Unit
        }
        21 -> {
            val stan = first as w.d_2
            val product = second as w.c_2
            val composer = arg1 as u0.e0_2
            stan.a(product, composer, u0.p_2.D(1))
            Unit
        }
        22 -> {
            val throwable = first as Throwable
            val subtitle = second as k1.o_2
            val composer = arg1 as u0.e0_2
            val changed = u0.p_2.D(1)
            ErrorDetails(throwable, subtitle, composer, changed)
            Unit
        }
        23 -> {
            val factory = first as CatalogueState
            val dispatcher = second as CatalogueViewModel
            val composer = arg1 as u0.e0_2
            val force = arg2 as Int
            if (composer.S(force and 1, (force and 3) != 2)) {
                // Assumes the catalogue state is a CatalogueFailure. Any other state throws here.
                val throwable = (factory as CatalogueFailure).error
                val title = resolveMessage(catalogueFailure(throwable), composer)
                val backgroundColor = errorColor(composer)
                // The resolved message is drawn first, then the error details, then an optional
                // retry button, in that visual order.
                MessageText(title, backgroundColor, null, 0L, 0, 3, composer, 0, 28)
                ErrorDetails(throwable, null, composer, 0)
                // A retry button is offered only for errors that retriable accepts. Both branches
                // open a group that is closed once by the p(false) after the if.
                if (retriable(throwable)) {
                    composer.a0(935931473)
                    val retryLabel = localizedString(R.string.dorvonor_c_retry, composer)
                    val modifier = b0.c_2.x(k1.l_2.b, 0f, 10f, 0f, 0f, 13)
                    // The retry callback, SettingsLambda of kind 16 over the dispatcher, is
                    // rebuilt only when the dispatcher changes or the slot holds the marker.
                    // Otherwise the remembered lambda is reused.
                    var changed = composer.h(dispatcher)
                    var value = composer.P()
                    if (changed || value == u0.j_2.a) {
                        value = SettingsLambda(16, dispatcher)
                        composer.l0(value)
                    }
                    ActionButton(retryLabel, modifier, false, value as () -> Any?, composer, 48, 4)
                } else {
                    composer.a0(-1050803151)
                }
                composer.p(false)
            } else {
                composer.V()
            }
            Unit
        }
        24 -> {
            val timeProvider = first as StatusInfo
            val displayList = second as k1.o_2
            val composer = arg1 as u0.e0_2
            val changed = u0.p_2.D(49)
            StatusLine(timeProvider, displayList, composer, changed)
            Unit
        }
        else -> {
            val logo = first as LogoSource
            val title = second as Title
            val composer = arg1 as u0.e0_2
            val changed = u0.p_2.D(9)
            TitleLogo(logo, title, composer, changed)
            Unit
        }
    }

    /**
     * The extra integer i is ignored. Callers pass the captured values first and the kind last,
     * and the values are reordered into the primary constructor.
     */
    constructor(arg1: Any?, arg2: Any?, i: Int, kind: Int) : this(kind, arg1, arg2)

}
