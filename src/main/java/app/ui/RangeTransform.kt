package app.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import kotlin.jvm.internal.Ref

/**
 * EffectLambda kind 19's range transform: the link's own range takes the merged link style (kept in
 * [last]); other ranges pass unchanged.
 */
class RangeTransform(private val last: Ref.ObjectRef<Any?>, private val link: v2.e_2, private val style: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        val range = p as AnnotatedString.Range<*>
        if (range.item != link.item || style == null) return range
        last.element = style
        return AnnotatedString.Range(style as SpanStyle, range.start, range.end, range.tag)
    }
}
