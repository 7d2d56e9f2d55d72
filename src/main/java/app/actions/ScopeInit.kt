package app.actions

/** The billing scope's lazy value under the name AppActivity gives it: BillingRequest's kind 3 makes the billing client. */
typealias ScopeInit = app.dorvonor.actions.BillingRequest
