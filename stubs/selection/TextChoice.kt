// Stands for foundation's TextSubstitutionValue (internal there): the original text, its
// substitution and whether the substitution is shown.
package selection

import androidx.compose.ui.text.AnnotatedString

class TextChoice(val primary: AnnotatedString, var alternate: AnnotatedString, var useAlternate: Boolean = false)
