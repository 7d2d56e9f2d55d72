// Stand for the product card library's layouts in compiled form under their R8 name (see w.c_2),
// plain: b a product's row with its action, a a product's frame around content.
package w

object g_2 {
    @JvmStatic fun b(modifier: k1.o_2, product: c_2, onAction: j9.c_2, composer: u0.e0_2, changed: Int, mask: Int) {}
    @JvmStatic fun a(product: c_2, modifier: k1.o_2, content: e1.g_2, composer: u0.e0_2, changed: Int) {}
}
