// Stands for kotlinx.coroutines' MutableStateFlow under two R8 names (FlowBase the interface,
// StateValueFlow the class), handing on to the real one.
@file:OptIn(kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi::class)
package util.flow

import kotlinx.coroutines.flow.MutableStateFlow

interface FlowBase<T> : MutableStateFlow<T>

class StateValueFlow<T>(initial: T) : FlowBase<T>, MutableStateFlow<T> by MutableStateFlow(initial)
