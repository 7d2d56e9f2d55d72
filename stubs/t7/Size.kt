// Stands for coil3.size under its R8 names: t7.i_2 SizeResolver (c = size()), t7.h_2 Size, t7.c_2
// Dimension, t7.a_2 Dimension.Pixels and t7.b_2.a Dimension.Undefined. The image stand-in (i7.m_2)
// asks no resolver.
package t7

interface i_2 {
    suspend fun c(): h_2
}

data class h_2(@JvmField val width: c_2, @JvmField val height: c_2)

sealed class c_2

data class a_2(@JvmField val px: Int) : c_2()

object b_2 {
    @JvmField val a: c_2 = Undefined

    private object Undefined : c_2()
}
