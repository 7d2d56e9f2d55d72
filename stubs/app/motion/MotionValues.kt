// Stands for the library helper SwitchThunk's kind 8 wraps a handle's snapshot with; the first commit
// holds no other use of it, so the snapshot is handed on as it is.
package app.motion

object MotionValues {
    @JvmStatic fun wrap(value: Any?): Any? = value
}
