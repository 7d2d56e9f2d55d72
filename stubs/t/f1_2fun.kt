// The R8-merged lambdas t.f1_2(8) and (9) a title's backdrop is drawn with: its layer (8, left as
// it is) and its drawing (9, the content as it is); plain stand-ins.
package t

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

fun f1_2(kind: Int): (Any?) -> Any? = { if (kind == 9) (it as ContentDrawScope).drawContent(); Unit }
