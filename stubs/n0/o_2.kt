// Stands for Android Compose's text toolbar background in compiled form under its R8 name, plain
// (desktop has no floating toolbar).
package n0

class o_2 {
    fun a(background: android.graphics.drawable.Drawable, composer: u0.e0_2, changed: Int) {}
}
