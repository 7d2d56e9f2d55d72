// Stands for androidx.compose.ui.node.ComposeUiNode.Companion under the descriptive names the
// compiler-output files gave it (ui.node.NodeOps, node.NodeOps, app.node.NodeOps, nodes.NodeUpdates,
// node.NodeSetters, app.node.NodeSetters): the node constructor and the setters compiler output hands
// to Updater.set. The values are k2.g_2's.
package ui.node;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@SuppressWarnings("rawtypes")
public class NodeOps {
    public static final Function0 create = k2.g_2.b;
    public static final Function0 factory = create;
    public static final Function0 nodeFactory = create;
    public static final Function0 CONSTRUCTOR = create;
    public static final Function2 setModifier = k2.g_2.d;
    public static final Function2 modifierSetter = setModifier;
    public static final Function2 SET_MODIFIER = setModifier;
    public static final Function2 setLocalMap = k2.g_2.e;
    public static final Function2 setLocals = setLocalMap;
    public static final Function2 localsSetter = setLocalMap;
    public static final Function2 SET_LOCALS = setLocalMap;
    public static final Function2 setMeasurePolicy = k2.g_2.f;
    public static final Function2 setPolicy = setMeasurePolicy;
    public static final Function2 measurePolicySetter = setMeasurePolicy;
    public static final Function2 SET_MEASURE_POLICY = setMeasurePolicy;
    public static final Function2 setKeyHash = k2.g_2.g;
    public static final Function2 setHash = setKeyHash;
    public static final Function2 setCompositeKey = setKeyHash;
    public static final Function2 keyHashSetter = setKeyHash;
    public static final Function2 SET_KEY_HASH = setKeyHash;
    /** ApplyOnDeactivatedNodeAssertion, applied on every pass */
    public static final Function1 applyDeferred = k2.g_2.h;
    public static final Function1 reuseSetter = applyDeferred;
    public static final Function1 initBlock = applyDeferred;
    public static final Function1 INIT = applyDeferred;
    public static final Function1 applyKeyHash = applyDeferred;
    public static final Function1 onAttach = applyDeferred;
}
