// Stand for a library's product card in compiled form under their R8 names, plain: d_2.a(product)
// draws c_2.
package w

class c_2

class d_2 {
    fun a(product: c_2, composer: u0.e0_2, changed: Int) {}
}
