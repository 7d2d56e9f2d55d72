// Stands for Android Compose ui's animation-scale observer under its R8 name: each change of the
// setting it watches is sent to the channel the scale flow reads.
package l2

import android.database.ContentObserver
import android.os.Handler

class f3_2(private val channel: v9.c_2, handler: Handler?) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        channel.trySend(Unit)
    }
}
