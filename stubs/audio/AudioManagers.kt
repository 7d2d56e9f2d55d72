// Stands for media3's AudioManagerCompat's shared audio manager (DispatchRunnable kind 11).
package audio

import android.media.AudioManager

object AudioManagers {
    @JvmField var audioManager: AudioManager? = null
}
