package action

import app.browse.CatalogViewModel

/** A click over a target, by kind; 29, the home's empty state: loads the home again. */
class ResultFactory(private val kind: Int, private val target: Any) : j9.a_2 {
    override fun invoke(): Any? {
        (target as CatalogViewModel).retry()
        return Unit
    }
}
