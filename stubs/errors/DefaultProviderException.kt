// Stands for the Compose runtime's ComposeRuntimeError under the name errors.DefaultProviderException,
// which a computed composition local's default throws when it is called.
package errors

class DefaultProviderException : IllegalStateException("Unexpected call to default provider")
