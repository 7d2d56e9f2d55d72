// Stands for kotlinx.coroutines.DisposableHandle under the name ResourceReleaser implements.
package flow.state

typealias DisposableHandle = kotlinx.coroutines.DisposableHandle
