// Stands for Compose's MutableState under the name MutableCell (one type with flow.state.MutableCell).
package state

typealias MutableCell<T> = flow.state.MutableCell<T>
