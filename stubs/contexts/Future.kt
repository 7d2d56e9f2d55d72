// Stands for a library's element type that MappingLambda's kind 5 narrows to coroutines.Spinner
// (filterIsInstance); nothing builds that kind, and no caller settles which library's it is.
package contexts

interface Future
