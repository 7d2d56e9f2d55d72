// Stands for Compose text's link listeners (ResourceReleaser kind 5 removes one): a snapshot list.
package input

import androidx.compose.runtime.mutableStateListOf
import app.action.Action1

class ListenerRegistry {
    @JvmField val listeners = mutableStateListOf<Action1?>()
}
