// Stands for kotlin.jvm.functions.Function0 under its R8 name; app.action.Action0 is the same type.
package j9

interface a_2 : Function0<Any?>
