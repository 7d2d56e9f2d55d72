/*
 * Node that measures by running a coroutine scope whose block launches two child tasks, and that
 * can shift a supplied measurement into its own layout coordinates. markDirty sets the dirty flag
 * that locateResult checks, and shouldMeasure always answers false.
 */
package app.flow;

import continuations.ContinuationImpl;

import app.common.UnitValue;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.ui.TaskLambda;

import input.ValueSupplier;

import events.InvalidationEvent;

import nodes.BaseNode;

import layout.LayoutNode;
import layout.Layouts;
import layout.Measurer;

import notify.Notifier;

import geometry.Measurement;

import scope.CoroutineBuilders;

import owners.Owner;

public final class CoordinatorNode extends BaseNode implements Notifier, Measurer {
    public boolean dirty;
    public Owner owner;

    /**
     * Gives null unless the node is attached and dirty, the target's parent is attached, and the
     * supplier returns non-null bounds; those bounds are then translated by the target's top-left
     * corner within this node's layout.
     */
    public static final Measurement locateResult(CoordinatorNode node, LayoutNode layoutNode, ValueSupplier taskParams) {
        if (node.attached && node.dirty) {
            LayoutNode ownLayout = Layouts.requireLayout(node);
            if (!layoutNode.getParentNode().attached) {
                layoutNode = null;
            }
            if (layoutNode != null) {
                Measurement bounds = (Measurement) taskParams.invoke();
                if (bounds != null) {
                    return bounds.translate(ownLayout.boundsOf(layoutNode, false).topLeft());
                }
            }
        }
        return null;
    }

    @Override
    public final boolean shouldMeasure() {
        return false;
    }

    @Override
    public final void markDirty(InvalidationEvent event) {
        this.dirty = true;
    }

    @Override
    public final Object measureWith(LayoutNode layoutNode, ValueSupplier taskParams, ContinuationImpl continuation) {
        TaskLambda task = new TaskLambda(this, layoutNode, taskParams, 4);
        Object result = CoroutineBuilders.coroutineScope(new CoroutineBlock(this, layoutNode, taskParams, task, null), continuation);
        // A suspended scope is handed up unchanged so the caller suspends too; any finished result
        // is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }
}
