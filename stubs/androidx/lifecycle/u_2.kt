// Stands for androidx.lifecycle's LifecycleOwner under its R8 name, for the Java effects that
// take one.
package androidx.lifecycle

interface u_2 : LifecycleOwner
