// Stands for androidx.compose.runtime.Composer as the compiler output calls it: the R8-renamed
// members of ComposerImpl (a0, p, P, l0, S, V, m...) and the descriptive names other files gave them.
// Each hands on to the real Composer this interface extends; u0.e0_2 is the one class behind
// flow.state.Composer, flow.state.e0_2, flow.state.UiComposer and runtime.UiComposer.
package flow.state;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function0;

@SuppressWarnings({"unchecked", "rawtypes"})
public interface Composer extends androidx.compose.runtime.Composer, ComposerFields {
    /** startReplaceGroup */
    default void a0(int key) {
        startReplaceGroup(key);
    }

    default void startGroup(int key) {
        startReplaceGroup(key);
    }

    /** startRestartGroup; the composer stays this one. */
    default Composer c0(int key) {
        startRestartGroup(key);
        return this;
    }

    /** endRestartGroup: the scope whose field d the body sets to the block that recomposes it. */
    default m1_2 t() {
        ScopeUpdateScope scope = endRestartGroup();
        return scope == null ? null : new m1_2(scope);
    }

    /** ComposerImpl.end(isNode): endNode when true, endReplaceGroup otherwise. */
    default void p(boolean isNode) {
        if (isNode) {
            endNode();
        } else {
            endReplaceGroup();
        }
    }

    default void end(boolean isNode) {
        p(isNode);
    }

    default void endGroup(boolean isNode) {
        p(isNode);
    }

    default void endNode(boolean isNode) {
        p(isNode);
    }

    default Object P() {
        return rememberedValue();
    }

    default Object remembered() {
        return rememberedValue();
    }

    default void l0(Object value) {
        updateRememberedValue(value);
    }

    default void updateRemembered(Object value) {
        updateRememberedValue(value);
    }

    default boolean f(Object value) {
        return changed(value);
    }

    default boolean changedValue(Object value) {
        return changed(value);
    }

    default boolean h(Object value) {
        return changedInstance(value);
    }

    default boolean d(int value) {
        return changed(value);
    }

    default boolean changedInt(int value) {
        return changed(value);
    }

    default boolean g(boolean value) {
        return changed(value);
    }

    default boolean changedFlag(boolean value) {
        return changed(value);
    }

    default boolean changedBoolean(boolean value) {
        return changed(value);
    }

    default boolean c(float value) {
        return changed(value);
    }

    default boolean changedFloat(float value) {
        return changed(value);
    }

    /** shouldExecute with the force bit first and the "parameters changed" test second. */
    default boolean S(int flags, boolean parametersChanged) {
        return shouldExecute(parametersChanged, flags);
    }

    default boolean shouldExecute(int flags, boolean parametersChanged) {
        return shouldExecute(parametersChanged, flags);
    }

    default boolean shouldRender(int flags, boolean parametersChanged) {
        return shouldExecute(parametersChanged, flags);
    }

    default boolean shouldRun(int flags, boolean parametersChanged) {
        return shouldExecute(parametersChanged, flags);
    }

    default void V() {
        skipToGroupEnd();
    }

    default void skipGroup() {
        skipToGroupEnd();
    }

    default void e0() {
        startNode();
    }

    default void o0() {
        useNode();
    }

    default void reuseNode() {
        useNode();
    }

    default void k(Function0 factory) {
        createNode(factory);
    }

    default CompositionLocalMap currentCompositionLocalMap() {
        return getCurrentCompositionLocalMap();
    }

    default CompositionLocalMap l() {
        return getCurrentCompositionLocalMap();
    }

    default CompositionLocalMap currentLocalMap() {
        return getCurrentCompositionLocalMap();
    }

    default CompositionLocalMap currentLocals() {
        return getCurrentCompositionLocalMap();
    }

    default CompositionLocalMap localMap() {
        return getCurrentCompositionLocalMap();
    }

    /** consume(local) */
    default Object j(Object local) {
        return consume(u0.k2_2.realOf(local));
    }

    /** inserting, read as the property S */
    default boolean getS() {
        return getInserting();
    }

    /** the composite key hash, read as the property T */
    default long getT() {
        return getCompositeKeyHashCode();
    }

    default long getCompositeKeyHash() {
        return getCompositeKeyHashCode();
    }

    default long getKeyHash() {
        return getCompositeKeyHashCode();
    }

    /** the applier, read as the property a */
    default Applier<?> getA() {
        return getApplier();
    }

    /**
     * ComposerImpl's private currentStackTrace: the composition's stack trace (a ComposeStackTrace),
     * or null while stack traces are off; the real composer's, reached by reflection.
     */
    default Object m() {
        Object real = this instanceof u0.e0_2 ? ((u0.e0_2) this).real : this;
        try {
            java.lang.reflect.Method trace = real.getClass().getDeclaredMethod("currentStackTrace");
            trace.setAccessible(true);
            return trace.invoke(real);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
