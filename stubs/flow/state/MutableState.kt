// Stands for androidx.compose.runtime.MutableState under the name flow.state.MutableState, as the
// compiled sign-in form (ScreenLambda's only use of the name) holds its text in it.
package flow.state

typealias MutableState = androidx.compose.runtime.MutableState<String>
