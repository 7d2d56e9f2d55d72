package d5

/** The billing scope under the name BillingRequest and GiftRedeemModel give it. */
typealias ScopeRef = app.scope.ScopeRef
