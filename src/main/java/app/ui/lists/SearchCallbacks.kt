package app.ui.lists

import app.browse.SearchViewModel
import app.browse.Section
import l2.m2
import l2.o1_2

// DispatchingLambda's kinds 0 to 2, the search's callbacks: a section's error, a type's error, and
// searching now with the keyboard hidden.

fun searchCallback(kind: Int, arg0: Any?, arg1: Any?, p1: Any?) {
        when (kind) {
            0 -> {
                val vm = arg0 as SearchViewModel
                val sec = arg1 as Section
                // A null message clears the error; otherwise it is prefixed with the section type
                // and a colon, e.g. "movie:timeout".
                vm.error = (p1 as String?)?.let { "${sec.type}:$it" }
            }
            1 -> {
                val vm = arg0 as SearchViewModel
                val type = arg1 as String
                // No separator is added here, so any needed one must already end the type string.
                vm.error = (p1 as String?)?.let { "$type$it" }
            }
            2 -> {
                val vm = arg0 as SearchViewModel
                // Null means nothing held focus; a non-null value must also be an o1_2, or the
                // cast below throws.
                val focusedItem = arg1 as m2?
                vm.setQuery(vm.queryText, true)
                if (focusedItem != null) {
                    (focusedItem as o1_2).a()
                }
            }
        }
}
