// Stands for a composable slot without parameters (Function2 of composer and changed flags) under
// the name drawing.Brush: compose draws it.
package drawing

import androidx.compose.runtime.Composer

interface Brush : (Any?, Any?) -> Any? {
    fun compose(composer: Composer, changed: Int) {
        invoke(composer, changed)
    }
}
