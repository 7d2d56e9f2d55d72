package app.ui

import androidx.compose.runtime.State
import app.browse.SearchViewModel
import tv.dorvonor.core.net.Item

/** The result chosen from the search's list, as SuspendActions' search kind reads it. */
val SearchViewModel.selectedResult: State<Item?>
    get() = object : State<Item?> {
        override val value get() = selectedProduct
    }
