// Stands for Android Compose's text-field context menu builder under its R8 name, plain (desktop
// shows no Android menu).
package t0

object v_2 {
    @JvmStatic fun a(host: k0.a_2, context: android.content.Context, items: Any?, state: Any?, selection: v2.m0_2?, enabled: Boolean, onItem: Any?) {}
}
