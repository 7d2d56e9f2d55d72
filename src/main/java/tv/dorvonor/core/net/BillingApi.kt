package tv.dorvonor.core.net

/** The billing calls, over one [DorvonorHttp]; their members come with the billing screens. */
class BillingApi(private val http: DorvonorHttp)
