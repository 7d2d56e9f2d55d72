// Stands for media3's Log under its R8 name s4.a_2: i and c are Log.w.
package s4

object a_2 {
    @JvmStatic fun i(tag: String, message: String) { android.util.Log.w(tag, message) }
    @JvmStatic fun c(tag: String, message: String) = i(tag, message)
}
