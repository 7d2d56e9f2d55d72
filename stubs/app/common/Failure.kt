// Stands for kotlin's Result.Failure (internal to the stdlib): a failed result's value, holding its
// exception; results.ResultFactory.createFailure makes it and CatalogueAction tests for it.
package app.common

class Failure(@JvmField val exception: Throwable)
