/*
 * Bundles many one-argument functions in one class. The kind value selects the branch, and arg is
 * cast to what that branch expects. Each branch either maps arg to a new value or applies an
 * effect and returns UnitValue.INSTANCE. The branches convert between packed offsets and points,
 * pick snapshot fields, format or parse values through helpers, set layer and semantics
 * properties, and draw a faded gradient overlay. Kinds above 28, and negative ones, all take the
 * last branch and set role 1.
 */
package animation.transition

import app.common.AnswerLink
import app.common.UnitValue
import brushes.Brush
import contexts.Future
import coroutines.Spinner
import drawscope.DrawOps
import app.action.Action1
import geometry.PackedOffset
import geometry.Quad
import graphics.ColorUtils
import graphics.GraphicsLayer
import graphics.TileMode
import grids.GridSpan
import grids.LabelValue
import maths.MathUtil
import nodes.SettingsComponents
import org.json.JSONObject
import runtime.DisposableHolder
import app.browse.SavedItem
import selection.OffsetDefaults
import selection.Packed1
import semantics.Semantics
import semantics.SemanticsProps
import support.StringBuilders
import tv.dorvonor.core.net.CookieJar
import tv.dorvonor.core.play.DeviceCaps
import tv.dorvonor.core.play.Play
import tv.dorvonor.core.play.PlayDeps
import tv.dorvonor.core.play.ProfileProgress
import tv.dorvonor.core.play.ProgressState
import tv.dorvonor.core.room.ChatStore
import tv.dorvonor.core.room.Member
import tv.dorvonor.core.room.WebSocketClient
import tv.dorvonor.core.ui.RoomPanel

class MappingLambda(@JvmField val kind: Int) : Action1 {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // Copies the snapshot's four values into a Quad in the same order.
                val s = arg as Snapshot
                return Quad(s.v1, s.v2, s.v3, s.v4)
            }
            1 -> return (arg as Pair).value
            2 -> {
                val offset = arg as PackedOffset
                val g = offset.packed
                // an unspecified offset has no point form
                return if ((g and 0x7FFFFFFF7FFFFFFFL) != 9205357640488583168L) {
                    val bitsAsFloats = Float.fromBits((g shr 32).toInt())
                    val f8 = Float.fromBits((offset.packed and 0xffffffffL).toInt())
                    Point(bitsAsFloats, f8)
                } else {
                    OffsetDefaults.unspecified
                }
            }
            3 -> { val offset = arg as Point
                    val bitsAsFloat = offset.x
                    val f8 = offset.y
                    // Inverse of kind 2: x's raw bits go into the high half and y's into the low
                    // half. A negative y has its sign bit set, so toLong sign-extends it to all
                    // ones in the high half, and the mask stops that from merging into x.
                    return PackedOffset(
                        (bitsAsFloat.toRawBits().toLong() shl 32) or
                        (f8.toRawBits().toLong() and 0xffffffffL)
                    )
            }
            4 -> return Packed1(arg as Long)
            5 -> { val element = arg as Future?
                    return if (element is Spinner) element else null
            }
            6 -> { val l = arg as GraphicsLayer
                    // Scales the layer up by 1.15 on both axes.
                    l.setScaleX(1.15f)
                    l.setScaleY(1.15f)
                    return UnitValue.INSTANCE
            }
            // Kinds 7 and 8 behave identically and set layer mode 1.
            7 -> { (arg as GraphicsLayer).setLayerMode(1)
                    return UnitValue.INSTANCE
            }
            8 -> { (arg as GraphicsLayer).setLayerMode(1)
                    return UnitValue.INSTANCE
            }
            9 -> { val scope = arg as SettingsComponents
                // Content is drawn first so the two gradient rectangles cover it. One ramps from
                // transparent at 0 to black at 0.58; the other goes from black at 0.72 back to
                // transparent at 1.0.
                scope.drawContent()
                val clear = ColorUtils.transparent
                DrawOps.drawRect(scope, Brush.verticalGradient(arrayOf(
                        AnswerLink(0.0f, ColorUtils(clear)),
                        AnswerLink(0.22f, ColorUtils(TileMode.colorFromInt(1493172224))),
                        AnswerLink(0.42f, ColorUtils(TileMode.colorFromLong(3422552064L))),
                        AnswerLink(0.58f, ColorUtils(ColorUtils.black)))), 0L, 0L, 0.0f, null, 62)
                DrawOps.drawRect(scope, Brush.verticalGradientOf(arrayOf(AnswerLink(0.72f, ColorUtils(ColorUtils.black)), AnswerLink(1.0f, ColorUtils(clear)))), 0L, 0L, 0.0f, null, 62)
                return UnitValue.INSTANCE
            }
            // Only casts arg to Semantics and changes nothing; a wrong type throws.
            10 -> { arg as Semantics; return UnitValue.INSTANCE }
            // Unary minus applies before the division, which truncates toward zero: 20 gives -20 /
            // 8 = -2, and 3 gives 0.
            11 -> return -(arg as Int) / 8
            // Kinds 12 to 21 delegate to formatting and parsing helpers and return their results
            // unchanged.
            12 -> return CookieJar.entryToString(arg as Map.Entry<*, *>)
            13 -> return CookieJar.entryToHeader(arg as Map.Entry<*, *>)
            14 -> return DeviceCaps.decoderName(arg as DeviceCaps.Decoder)
            15 -> return Play.parseItem(arg as JSONObject)
            16 -> return PlayDeps.formatMillis(arg as Long)
            17 -> return ProfileProgress.describeState(arg as ProgressState)
            18 -> return ChatStore.stripBlanks(arg as String)
            19 -> return WebSocketClient.describeFrame(arg as String)
            20 -> return RoomPanel.labelForCount(arg as Int)
            21 -> return RoomPanel.memberKey(arg as Member)
            // Runs the holder's onDispose callback only when one is set.
            22 -> { (arg as DisposableHolder).onDispose?.invoke(); return UnitValue.INSTANCE }
            23 -> { SemanticsProps.setRole(arg as Semantics, 0); return UnitValue.INSTANCE }
            24 -> { SemanticsProps.heading(arg as Semantics); return UnitValue.INSTANCE }
            // Kinds 25 and 26 both wrap spanOf of the item's maxLineSpan in a GridSpan.
            25 -> { arg as LabelValue
                    return GridSpan(MathUtil.spanOf(arg.maxLineSpan))
            }
            26 -> { arg as LabelValue
                    return GridSpan(MathUtil.spanOf(arg.maxLineSpan))
            }
            // Builds the key from the saved entry's type and id.
            27 -> { val item = arg as SavedItem
                    val saved = item.saved
                    return StringBuilders.joinKey(saved.type, saved.id)
            }
            // Sets an empty content description.
            28 -> { SemanticsProps.contentDescription(arg as Semantics, ""); return UnitValue.INSTANCE }
            else -> { SemanticsProps.setRole(arg as Semantics, 1); return UnitValue.INSTANCE }
        }
    }
}
