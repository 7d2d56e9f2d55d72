// Stands for an R8-merged Runnable under the name g4.m_2; its kind 4 starts the floating toolbar's
// ActionMode on the toolbar's view's thread (see n0.f_2), the only kind a file makes.
package g4

import android.view.ActionMode

class m_2(private val toolbar: n0.f_2, private val callback: n0.d_2, private val session: n0.e_2, private val kind: Int) : Runnable {
    override fun run() {
        toolbar.i = null
        toolbar.h = toolbar.a.startActionMode(n0.l_2(callback), ActionMode.TYPE_FLOATING) ?: return session.a()
    }
}
