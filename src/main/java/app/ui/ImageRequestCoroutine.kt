/*
 * Runs one of four suspend bodies as a resumable state machine chosen by `selector`. `e` builds a
 * fresh instance bound to the call's arguments through `i`, then starts it with `k`. `k` uses
 * `label` to find where to resume after a suspension, and keeps values that must survive a
 * suspension in `owner` and `input`. Body 0 runs a repository call and updates error, success and
 * counter state. Body 1 watches a content URI and emits the animator duration scale once per
 * channel element. Bodies 2 and 3 delegate to engine functions; body 3 also may write the result
 * to a memory cache and builds the final result object.
 */
package app.ui

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings

import java.lang.ref.WeakReference

import app.browse.b
import app.browse.c
import app.browse.g
import app.data.FileRepositoryImpl
import app.model.FileItem
import app.storage.FileRepository
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import l2.f3_2
import l2.g3_2

/**
 * Several suspend lambda bodies sharing one class; [selector] picks the body that runs
 * and [label] holds the resume point.
 */
class ImageRequestCoroutine : a9.i_2, j9.e_2 {

    /**
     * A value of 0 means not yet started, and 1 or 2 mark a suspension point to resume from. Any
     * other value, on resume, makes `k` throw IllegalStateException.
     */
    var label: Int = 0

    val selector: Int

    /**
     * The captured values are fixed at construction. Their meaning depends on `selector`, as the
     * constructors show.
     */
    val first: Any?

    val second: Any?

    val third: Any?

    val fourth: Any?

    val fifth: Any?

    var owner: Any? = null

    /**
     * Holds the argument received by `i` for bodies 0 and 1, the collector while body 1 is
     * suspended, and the request data for bodies 2 and 3.
     */
    var input: Any? = null

    /**
     * Fixes selector 1 for watching `uri` through `resolver` and `observer`.
     */
    constructor(
        resolver: ContentResolver,
        uri: Uri,
        observer: f3_2,
        channel: v9.c_2,
        context: Context,
        completion: y8.c_2
    ) : super(2, completion) {
        selector = 1
        first = resolver
        second = uri
        third = observer
        fourth = channel
        fifth = context
    }

    /**
     * Every call creates a new instance and starts it with Unit, so the instance receiving this
     * call keeps its own `label` untouched.
     */
    override fun e(o: Any?, o1: Any?): Any? {
        return when (selector) {
            0 -> (i(o as t9.x_2, o1 as y8.c_2) as ImageRequestCoroutine).k(Unit)
            1 -> (i(o as w9.e_2, o1 as y8.c_2) as ImageRequestCoroutine).k(Unit)
            2 -> (i(o as t9.x_2, o1 as y8.c_2) as ImageRequestCoroutine).k(Unit)
            else -> (i(o as t9.x_2, o1 as y8.c_2) as ImageRequestCoroutine).k(Unit)
        }
    }

    /**
     * Copies the captured values into a new instance. For bodies 0 and 1 the argument `o` is kept
     * in `input`; for bodies 2 and 3 it is ignored and the existing `input` is carried over.
     */
    override fun i(o: Any?, c: y8.c_2): y8.c_2 {
        return when (selector) {
            0 -> {
                val task = ImageRequestCoroutine(
                    owner as u0.u0_2,
                    second as FileRepository,
                    third as String,
                    fourth as FileItem,
                    first as u0.u0_2,
                    fifth as u0.a1_2,
                    c
                )
                task.input = o
                task
            }
            1 -> {
                val task = ImageRequestCoroutine(
                    first as ContentResolver,
                    second as Uri,
                    third as f3_2,
                    fourth as v9.c_2,
                    fifth as Context,
                    c
                )
                task.input = o
                task
            }
            2 -> ImageRequestCoroutine(
                owner as o7.f_2,
                first as Ref.ObjectRef<*>,
                second as Ref.ObjectRef<*>,
                third as s7.g_2,
                input,
                fourth as Ref.ObjectRef<*>,
                fifth as i7.f_2,
                c
            )
            else -> ImageRequestCoroutine(
                owner as o7.f_2,
                first as s7.g_2,
                input,
                second as s7.n_2,
                third as i7.f_2,
                fourth as r7.a_2?,
                fifth as d5.o_2?,
                c
            )
        }
    }

    override fun k(o: Any?): Any? {
        return when (selector) {
            0 -> {
                val errorState = owner as u0.u0_2
                val done = Unit
                val suspended = COROUTINE_SUSPENDED
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resumption, `o` holds the repository call's result. Anything thrown
                    // becomes `y0.a_2.Q(e)` as the outcome.
                    outcome = try {
                        y0.a_2.v0(o)
                        done
                    } catch (e: Throwable) {
                        y0.a_2.Q(e)
                    }
                } else {
                    y0.a_2.v0(o)
                    StateLocals.current
                    // The error flag is cleared before each attempt, so it only reflects the
                    // latest call.
                    errorState.value = false
                    val repository = second as FileRepository
                    val id = third as String
                    val item = fourth as FileItem
                    outcome = try {
                        val name = item.file.name
                        // The label is set before the call so that a suspended call resumes in the
                        // label-1 path.
                        input = null
                        label = 1
                        // Only `FileRepositoryImpl` is supported. Any other repository throws
                        // ClassCastException inside the try and is recorded as an error outcome.
                        val repositoryImpl = repository as FileRepositoryImpl
                        val result = a.a_2.m(repositoryImpl.dispatcher, RepositoryCall(repositoryImpl, id, name), this)
                        if ((if (result !== suspended) done else result) === suspended) {
                            return suspended
                        }
                        done
                    } catch (e: Throwable) {
                        y0.a_2.Q(e)
                    }
                }
                val successState = first as u0.u0_2
                val counter = fifth as u0.a1_2
                // When `u8.j_2.a` returns null for the outcome, success is set and the counter
                // rises, for example from 3 to 4; otherwise the error flag is set.
                if (u8.j_2.a(outcome) == null) {
                    StateLocals.current
                    successState.value = true
                    counter.i(counter.h() + 1)
                } else {
                    StateLocals.current
                    errorState.value = true
                }
                done
            }
            1 -> {
                val observer = third as f3_2
                val resolver = first as ContentResolver
                val suspended = COROUTINE_SUSPENDED
                val startLabel = label
                val collector: w9.e_2
                // The observer is registered only on first entry. Both the normal end of the loop
                // and any exception unregister it.
                if (startLabel == 0) {
                    y0.a_2.v0(o)
                    collector = input as w9.e_2
                    resolver.registerContentObserver(second as Uri, false, observer)
                } else {
                    if (startLabel != 1 && startLabel != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    collector = input as w9.e_2
                }
                try {
                    var iterator: v9.b_2
                    var hasNext: Any?
                    if (startLabel == 1) {
                        iterator = owner as v9.b_2
                        y0.a_2.v0(o)
                        hasNext = o
                    } else {
                        // Resuming at label 2 means the emit finished, so the next element is
                        // requested.
                        if (startLabel == 2) {
                            iterator = owner as v9.b_2
                            y0.a_2.v0(o)
                        } else {
                            // Only the first run asks the channel for its iterator.
                            iterator = (fourth as v9.c_2).iterator()
                        }
                        // The collector and iterator are saved in fields before each suspension
                        // because locals do not survive it.
                        input = collector
                        owner = iterator
                        label = 1
                        hasNext = iterator.b(this)
                        if (hasNext === suspended) {
                            return suspended
                        }
                    }
                    // Emit the current animator duration scale for every change notification.
                    while (hasNext as Boolean) {
                        // The element's value is discarded, because each element only serves as a
                        // trigger.
                        iterator.c()
                        val context = fifth as Context
                        g3_2.a
                        // Falls back to 1.0 when the setting is absent.
                        val scale = Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f)
                        input = collector
                        owner = iterator
                        label = 2
                        if (collector.g(scale, this) === suspended) {
                            return suspended
                        }
                        input = collector
                        owner = iterator
                        label = 1
                        hasNext = iterator.b(this)
                        if (hasNext === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    // Also covers a cancellation thrown at a suspension point, so the observer is
                    // unregistered before the error propagates.
                    resolver.unregisterContentObserver(observer)
                    throw e
                }
                resolver.unregisterContentObserver(observer)
                Unit
            }
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                val result: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    y0.a_2.v0(o)
                    result = o
                } else {
                    y0.a_2.v0(o)
                    val engine = owner as o7.f_2
                    // The references are read only when the body starts, so they reflect values
                    // assigned before that moment. The fetcher, decoded value and spec may each be
                    // null.
                    val fetcher = (first as Ref.ObjectRef<*>).element as n7.g_2?
                    val decoded = (second as Ref.ObjectRef<*>).element as i7.d_2?
                    val options = third as s7.g_2
                    val data = input
                    val spec = (fourth as Ref.ObjectRef<*>).element as s7.n_2?
                    val listener = fifth as i7.f_2
                    label = 1
                    result = o7.f_2.a(engine, fetcher, decoded, options, data, spec, listener, this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                result
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                val fetched: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    y0.a_2.v0(o)
                    fetched = o
                } else {
                    y0.a_2.v0(o)
                    val engine = owner as o7.f_2
                    val options = first as s7.g_2
                    val data = input
                    val spec = second as s7.n_2
                    val listener = third as i7.f_2
                    label = 1
                    fetched = o7.f_2.b(engine, options, data, spec, listener, this)
                    if (fetched === suspended) {
                        return suspended
                    }
                }
                // The loader is held weakly. While it is alive, component callbacks are registered
                // once, with the app context recorded in `e`. Once the loader is gone,
                // `tracker.f()` is called instead.
                val result = fetched as o7.a_2
                val tracker = (owner as o7.f_2).b
                synchronized(tracker) {
                    val loader = (tracker.b as WeakReference<*>).get() as i7.r_2?
                    if (loader != null) {
                        if (tracker.e == null) {
                            val appContext = loader.a.a
                            tracker.e = appContext
                            appContext.registerComponentCallbacks(tracker.d as r1.d_2)
                        }
                    } else {
                        tracker.f()
                    }
                }
                val cacheService = (owner as o7.f_2).d
                val cacheKey = fourth as r7.a_2?
                val requestOptions = first as s7.g_2
                // Set to 1 once the result has been written to the memory cache.
                var stored = 0
                // The result is cached only when a key exists, `requestOptions.i.j` is true and
                // `result.a.b()` is true.
                if (cacheKey != null && requestOptions.i.j && result.a.b()) {
                    val cache = (cacheService.j as i7.r_2).c()
                    if (cache != null) {
                        val extras = LinkedHashMap<String, Any?>()
                        // The extras always record the sampled flag, and record the disk cache key
                        // only when there is one.
                        extras["coil#is_sampled"] = result.b
                        val diskCacheKey = result.d
                        if (diskCacheKey != null) {
                            extras["coil#disk_cache_key"] = diskCacheKey
                        }
                        val image = result.a
                        val extrasCopy = u6.e_2.k0(extras)
                        synchronized(cache.c) {
                            // A negative size throws IllegalStateException before anything is
                            // written. `synchronized` still releases the lock.
                            val size = image.a()
                            if (size < 0L) {
                                val message = "Image size must be non-negative: $size"
                                throw IllegalStateException(message.toString())
                            }
                            cache.a.c(cacheKey, image, extrasCopy, size)
                            stored = 1
                        }
                    }
                }
                val image = result.a
                val resultOptions = first as s7.g_2
                val dataSource = result.c
                val storedKey = fourth as r7.a_2?
                val memoryCacheKey = if (stored != 0) storedKey else null
                val diskCacheKey = result.d
                val sampled = result.b
                val extra = fifth as d5.o_2?
                val flag = extra != null && extra.b
                s7.p_2(image, resultOptions, dataSource, memoryCacheKey, diskCacheKey, sampled, flag)
            }
        }
    }

    /**
     * Fixes selector 2. The references themselves are stored rather than their contents, so body 2
     * reads them when it starts.
     */
    constructor(
        engine: o7.f_2,
        fetcherRef: Ref.ObjectRef<*>,
        decodedRef: Ref.ObjectRef<*>,
        options: s7.g_2,
        data: Any?,
        specRef: Ref.ObjectRef<*>,
        listener: i7.f_2,
        completion: y8.c_2
    ) : super(2, completion) {
        selector = 2
        owner = engine
        first = fetcherRef
        second = decodedRef
        third = options
        input = data
        fourth = specRef
        fifth = listener
    }

    /**
     * Fixes selector 3. The engine goes into `owner` and the request data into `input`.
     */
    constructor(
        engine: o7.f_2,
        options: s7.g_2,
        data: Any?,
        spec: s7.n_2,
        listener: i7.f_2,
        cacheKey: r7.a_2?,
        extra: d5.o_2?,
        completion: y8.c_2
    ) : super(2, completion) {
        selector = 3
        owner = engine
        first = options
        input = data
        second = spec
        third = listener
        fourth = cacheKey
        fifth = extra
    }

    /**
     * Fixes selector 0. The error state goes into `owner` and the success state into `first`.
     */
    constructor(
        errorState: u0.u0_2,
        repository: FileRepository,
        id: String,
        item: FileItem,
        successState: u0.u0_2,
        counter: u0.a1_2,
        completion: y8.c_2
    ) : super(2, completion) {
        selector = 0
        owner = errorState
        second = repository
        third = id
        fourth = item
        first = successState
        fifth = counter
    }
}
