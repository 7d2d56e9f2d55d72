// Stands for foundation's focusable node under a descriptive name: the focus target it holds.
package app.foundation

import app.focus.FocusTarget

class FocusableElement(val target: FocusTarget)
