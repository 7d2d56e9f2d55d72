// Stands for Lottie's composition model under its R8 names: x7.a_2 is LottieComposition (the
// Lottie stand-in's, c() its image assets by id), x7.m_2 LottieImageAsset (a width, b height, c id,
// d file name, e folder, f the bitmap once loaded).
package x7

import android.graphics.Bitmap

typealias a_2 = com.airbnb.lottie.compose.LottieComposition

class m_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: String, @JvmField val d: String, @JvmField val e: String) {
    @JvmField var f: Bitmap? = null
}
