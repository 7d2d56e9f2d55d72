// Stands for the floating wrapper of the toolbar's ActionMode callback under its R8 name (plain, see
// n0.f_2): it hands every call on to [callback].
package n0

import android.view.ActionMode

class l_2(callback: d_2) : ActionMode.Callback by callback
