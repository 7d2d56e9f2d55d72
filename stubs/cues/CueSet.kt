// Stands for media3's CueGroup (DispatchRunnable kind 21's empty cues).
package cues

class CueSet {
    companion object { @JvmField val EMPTY = CueSet() }
}
