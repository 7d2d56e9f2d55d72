// Stands for kotlin.jvm.functions.Function1 under its R8 name; app.action.Action1 is the same type.
package j9

interface c_2 : Function1<Any?, Any?>
