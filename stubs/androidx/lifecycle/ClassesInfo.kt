// Stand for androidx.lifecycle's ClassesInfoCache (d_2; c its instance, a its callback map, a(klass,
// null) createInfo) and its CallbackInfo (b_2; a the handlers by event, a(handlers, source, event,
// target) invokeMethodsForEvent) under their R8 names, handing on to the served package-private ones.
package androidx.lifecycle

class d_2 {
    @JvmField val a = HashMap<Class<*>, b_2>()

    fun a(klass: Class<*>, methods: Array<java.lang.reflect.Method>?): b_2 =
        b_2(ClassesInfoCache.sInstance.getInfo(klass)).also { a[klass] = it }

    companion object {
        @JvmField val c = d_2()
    }
}

class b_2(info: Any) {
    @JvmField val a: Map<Lifecycle.Event, List<*>> = (info as ClassesInfoCache.CallbackInfo).mEventToHandlers

    companion object {
        @JvmStatic
        fun a(handlers: List<*>?, source: LifecycleOwner, event: Lifecycle.Event, target: Any) {
            handlers?.asReversed()?.forEach { (it as ClassesInfoCache.MethodReference).invokeCallback(source, event, target) }
        }
    }
}
