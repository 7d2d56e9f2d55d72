package lambdas

import app.dorvonor.actions.CatalogueRepository
import tv.dorvonor.core.net.CatalogueBrowse

/** The catalogue repository's lazy values, by kind: 14 the browse screens' client. */
class KindSupplier(private val kind: Int, private val owner: CatalogueRepository) : () -> Any? {
    override fun invoke(): Any? = CatalogueBrowse(owner.context.http)
}
