// Stands for the contexts.Future subtype MappingLambda's kind 5 keeps (see contexts.Future).
package coroutines

interface Spinner : contexts.Future
