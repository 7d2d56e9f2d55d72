package constants

/** The plans: the plan ladder, the billing portal and gift codes. */
object PlansRoute : Route
