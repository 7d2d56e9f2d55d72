// Stands for Android's ComponentCallbacks under its R8 name (coil's system callbacks register as one).
package r1

typealias d_2 = android.content.ComponentCallbacks
