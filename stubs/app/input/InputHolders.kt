// Stands for Compose ui's text input on Android: the holder of the view whose input method manager is
// looked up lazily (InputMethodManagerImpl) and the text input service whose base input connection is
// made lazily over its view (TextInputServiceAndroid); SwitchThunk's kinds 1 and 2 are those lazies.
package app.input

import android.view.View

class ActionHolder(@JvmField val view: Any)

class InputHolder(@JvmField val view: View)
