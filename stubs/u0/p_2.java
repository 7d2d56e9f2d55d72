// Stands for the Compose runtime's R8-merged static helpers under the name u0.p_2 (and
// flow.state.p_2, ComposerKt, ComposeSupport, Composables, StateFactory): updateChangedFlags,
// mutableStateOf, Updater.set, the effects and CompositionLocalProvider in their compiled form
// (args..., composer, changed). Each hands on to the real Compose runtime.
package u0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"rawtypes", "unchecked"})
public class p_2 {
    /** Composer.Empty, the value of a slot nothing was remembered in. */
    public static final Object empty = Composer.Companion.getEmpty();

    /** The monotonicFrameClock of a coroutine context. */
    public static androidx.compose.runtime.MonotonicFrameClock r(kotlin.coroutines.CoroutineContext context) {
        return androidx.compose.runtime.MonotonicFrameClockKt.getMonotonicFrameClock(context);
    }

    /** updateChangedFlags */
    public static int D(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int updateChangedFlags(int flags) {
        return D(flags);
    }

    public static int changedFlags(int flags) {
        return D(flags);
    }

    /** mutableStateOf(value) with the structural policy. */
    public static u0_2 u(Object value) {
        return new u0_2(value);
    }

    public static u0_2 localOf(Object value) {
        return u(value);
    }

    public static u0_2 stateOf(Object value) {
        return u(value);
    }

    public static u0_2 create(Object value) {
        return u(value);
    }

    public static u0_2 createMutableRef(Object value) {
        return u(value);
    }

    /** Updater.set: applies block to the node when value is new. */
    public static void B(Function2 block, Object value, Composer composer) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    public static void set(Function2 block, Object value, Composer composer) {
        B(block, value, composer);
    }

    public static void setProperty(Function2 block, Object value, Composer composer) {
        B(block, value, composer);
    }

    public static void applyCommand(Function2 block, Object value, Composer composer) {
        B(block, value, composer);
    }

    public static void updateNode(Function2 block, Object value, Composer composer) {
        B(block, value, composer);
    }

    public static void invokeSetter(Function2 block, Object value, Composer composer) {
        B(block, value, composer);
    }

    public static void update(Function2 block, Object value, Composer composer) {
        B(block, value, composer);
    }

    /** Updater.reconcile: applies block to the node on every pass. */
    /** the node's deferred apply step, as ScreenLambda calls it (composer first) */
    public static void applyCommand(Composer composer, Function1 block) {
        x(composer, block);
    }

    public static void x(Composer composer, Function1 block) {
        composer.apply(kotlin.Unit.INSTANCE, (Function2) (node, unit) -> block.invoke(node));
    }

    public static void updateKeyHash(Composer composer, Function1 block) {
        x(composer, block);
    }

    public static void applyHash(Composer composer, Function1 block) {
        x(composer, block);
    }

    public static void applyUpdate(Composer composer, Function1 block) {
        x(composer, block);
    }

    public static void init(Composer composer, Function1 block) {
        if (composer.getInserting()) {
            composer.apply(kotlin.Unit.INSTANCE, (Function2) (node, unit) -> block.invoke(node));
        }
    }

    public static void applyInit(Composer composer, Function1 block) {
        init(composer, block);
    }

    /** CompositionLocalProvider(values) { content } */
    public static void b(ProvidedValue[] values, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(values, content, composer, changed);
    }

    /** The composer's record of a removed slot's observer (plain: the runtime keeps it internal). */
    public static void A(Object key, int changes, Object node) {
    }

    /** DisposableEffect(key) { effect } */
    public static void c(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    public static void disposableEffect(Object key, Function1 effect, Composer composer) {
        c(key, effect, composer);
    }

    /** LaunchedEffect(key) { block } */
    public static void f(Function2 block, Object key, Composer composer) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    public static void launchedEffect(Function2 block, Object key, Composer composer) {
        f(block, key, composer);
    }

    /** LaunchedEffect(key1, key2) { block } */
    public static void launchedEffect(Object key1, Object key2, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    /** rememberUpdatedState(value) */
    public static j2_2 z(Object value, Composer composer) {
        return StateView.of(SnapshotStateKt.rememberUpdatedState(value, composer, 0));
    }

    /** derivedStateOf(calculation) */
    public static j2_2 o(Function0 calculation) {
        return StateView.of(SnapshotStateKt.derivedStateOf(calculation));
    }

    public static j2_2 derivedState(Function0 calculation) {
        return o(calculation);
    }

    /** The coroutine scope rememberCoroutineScope keeps: it ends when the caller leaves. */
    public static kotlinx.coroutines.CoroutineScope m(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    /** CompositionLocalMap.get(local) */
    public static Object w(CompositionLocalMap locals, Object local) {
        return locals.get(k2_2.realOf(local));
    }

    /** snapshotFlow(block) */
    public static kotlinx.coroutines.flow.Flow C(Function0 block) {
        return SnapshotStateKt.snapshotFlow(block);
    }
}
