// Stands for Android's KeyEvent.getDevice() on the desktop's key events (c2.b_2): they come from no
// Android input device.
package app.ui

val java.awt.event.KeyEvent.device: android.view.InputDevice? get() = null
