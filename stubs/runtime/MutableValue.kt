// Stands for androidx.compose.runtime.MutableState under the name runtime.MutableValue: flow.state.MutableValue.
package runtime

typealias MutableValue = flow.state.MutableValue
