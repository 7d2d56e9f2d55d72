// Stands for androidx.activity's OnBackPressedDispatcherOwner (OnBackPressedOwner) and
// ComponentActivity (OwnerActivity) under descriptive names; backpress.HostActivity is the activity.
package app.owner

import backpress.BackPressedDispatcher

interface OnBackPressedOwner {
    val onBackPressedDispatcher: BackPressedDispatcher
}

interface OwnerActivity : OnBackPressedOwner
