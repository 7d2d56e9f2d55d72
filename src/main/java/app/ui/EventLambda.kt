/*
 * Packs many one-argument callbacks into one class: kind picks a branch in invoke, which casts the
 * two captured values and the single argument. The key-event branches, 1 and 2, return true when
 * they handle an event and false otherwise. Most other branches turn a numeric index into an
 * element of the captured list and pass it to the captured item lambda. The rest update focus
 * state, build an object under a shared counter, or remove a sink from a list.
 */
package app.ui

import java.util.ArrayList

import l2.o1_2

import t0.q1_2

import tv.dorvonor.core.net.Row
import tv.dorvonor.core.play.PlayerHost

import app.browse.BrowseState
import app.lists.ListItemLambda
import app.profile.ProfileItemLambda
import app.settings.SettingsRowsState

class EventLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {
    override fun invoke(arg1: Any?): Any? = when (kind) {
        // Drawn by dpadSeek, which takes the captured values in the same order.
        0 -> dpadSeek(first as PlayerHost, second as () -> Any?, arg1 as c2.b_2)
        1 -> {
            val keyEvent = (arg1 as c2.b_2).a
            // All three checks must hold: the captured state reports Selection, the key code is 4,
            // and c2.d_2.c returns 1. Only then is the reader's g called with null and the event
            // reported as handled.
            if (((first as i0.y0_2).a() == i0.n0_2.Selection && keyEvent.keyCode == 4) && c2.d_2.c(keyEvent) == 1) {
                (second as q1_2).g(null)
                true
            } else {
                false
            }
        }
        2 -> {
            val keyEvent = (arg1 as c2.b_2).a
            val device = keyEvent.device
            // The device must exist and support source 513. A virtual device is accepted only when
            // the event's source is exactly 33554433.
            if (device != null && device.supportsSource(513) && (!device.isVirtual || keyEvent.source == 33554433)) {
                // Events must also get 2 from c2.d_2.c and must not come from source 257.
                if (c2.d_2.c(keyEvent) == 2 && keyEvent.source != 257) {
                    when {
                        // The first matching code picks the argument given to p1.n_2.g, and g's
                        // result is returned as the handled flag.
                        i0.u0_2.m(19, keyEvent) -> (first as p1.n_2).g(5, true)
                        i0.u0_2.m(20, keyEvent) -> (first as p1.n_2).g(6, true)
                        i0.u0_2.m(21, keyEvent) -> (first as p1.n_2).g(3, true)
                        i0.u0_2.m(22, keyEvent) -> (first as p1.n_2).g(4, true)
                        // This code calls b only when c is a non-null o1_2, yet it reports the
                        // event as handled either way.
                        i0.u0_2.m(23, keyEvent) -> {
                            ((second as i0.y0_2).c as o1_2?)?.b()
                            true
                        }
                        else -> false
                    }
                } else {
                    false
                }
            } else {
                false
            }
        }
        3 -> {
            val factory = arg1 as i1.m_2
            val recompositionScopeId: Long
            // The counter is read and incremented under the lock on i1.p_2.c. Each caller
            // therefore gets a distinct id, and the counter rises by one per call.
            synchronized(i1.p_2.c) { recompositionScopeId = i1.p_2.e++ }
            i1.c_2(recompositionScopeId, factory, first as (Any?) -> Any?, second as (Any?) -> Any?)
        }
        4 -> {
            // The index must lie within the list, or the lookup throws. Kinds 4, 6, 10 and the
            // fallback cast the list to ArrayList, while the others accept any List.
            val index = (arg1 as Number).toInt()
            (first as ProfileItemLambda).invoke((second as ArrayList<*>)[index])
        }
        5 -> {
            val index = (arg1 as Number).toInt()
            (first as ProfileItemLambda).invoke((second as List<*>)[index])
        }
        6 -> {
            val index = (arg1 as Number).toInt()
            (first as ProfileItemLambda).invoke((second as ArrayList<*>)[index])
        }
        7 -> {
            val chapter = arg1 as String?
            (first as SettingsRowsState).focusedItem.setValue(if (chapter != null) Pair((second as Row).id, chapter) else null)
            Unit
        }
        8 -> {
            val index = (arg1 as Number).toInt()
            (first as ProfileItemLambda).invoke((second as List<*>)[index])
        }
        9 -> {
            val index = (arg1 as Number).toInt()
            (first as ProfileItemLambda).invoke((second as List<*>)[index])
        }
        10 -> {
            val slotIndex = (arg1 as Number).toInt()
            (first as IndexedItemContent).invoke(slotIndex, (second as ArrayList<*>)[slotIndex])
        }
        11 -> {
            val chapter = arg1 as String?
            (first as BrowseState).focusedItem.setValue(if (chapter != null) Pair((second as Row).id, chapter) else null)
            Unit
        }
        12 -> {
            val index = (arg1 as Number).toInt()
            (first as r0.r_2).invoke((second as List<*>)[index])
        }
        13 -> {
            val index = (arg1 as Number).toInt()
            (first as d0.x_2).e(index, (second as List<*>)[index])
        }
        14 -> {
            val error = arg1 as Throwable
            val controller = first as f0.d1_2
            val classifier = controller.j
            val sink = second as t9.k
            // The sink is removed while holding the lock on controller.j, so the removal is
            // serialized with other code that locks the same object.
            synchronized(classifier) {
                (controller.k as ArrayList<Any?>).remove(sink)
            }
            Unit
        }
        15 -> {
            val index = (arg1 as Number).toInt()
            (first as t.f1_2).invoke((second as List<*>)[index])
        }
        16 -> {
            val index = (arg1 as Number).toInt()
            (first as ListItemLambda).invoke((second as List<*>)[index])
        }
        17 -> {
            val index = (arg1 as Number).toInt()
            (first as v2.c0_2).e(index, (second as List<*>)[index])
        }
        else -> {
            val index = (arg1 as Number).toInt()
            (first as v2.x_2).invoke((second as ArrayList<*>)[index])
        }
    }
}
