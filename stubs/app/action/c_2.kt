// Stands for kotlin.jvm.functions.Function1 under a third name (R8 class c_2 in this package): the
// same type as app.action.Action1 and j9.c_2.
package app.action

interface c_2 : Action1
