// Stands for Guava's spent-supplier sentinel of Suppliers.memoize: it is never called.
package suppliers

import app.text2.Supplier

class AbsentSupplier(private val kind: Int) : Supplier {
    override fun get(): Any? = throw IllegalStateException()
}
