// Stands for foundation's Android LocalOverscrollConfiguration under its R8 name (`a`); desktop Compose
// has none, so it holds no configuration (null) unless one is provided.
package v

object g1_2 {
    @JvmField val a: u0.k2_2 = u0.k2_2 { null }
}
