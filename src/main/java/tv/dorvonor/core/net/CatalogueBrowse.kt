package tv.dorvonor.core.net

/** The catalogue's browse screens, over one [DorvonorHttp]. */
class CatalogueBrowse(private val http: DorvonorHttp)

/** The catalogue's people, over one [DorvonorHttp]. */
class CataloguePeople(private val http: DorvonorHttp)
