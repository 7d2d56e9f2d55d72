/*
 * Coroutine body run in CoordinatorNode.measureWith's scope. It keeps the node, layout, supplier
 * and prebuilt TaskLambda, and when resumed it launches two sibling coroutines in the scope it
 * receives. create copies those captured values into a fresh instance bound to a new continuation
 * and scope, and call2 starts that instance at once.
 */
package app.flow;

import continuations.SuspendLambda;

import app.action.Action2;

import app.common.UnitValue;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.player.SuspendTask;

import app.ui.ActionCoroutine;
import app.ui.TaskLambda;

import input.ValueSupplier;

import layout.LayoutNode;

import scope.CoroutineBuilders;
import scope.CoroutineScope;

import results.ResultFactory;

import coroutines.Continuation;

public final class CoroutineBlock extends SuspendLambda implements Action2 {
    public final TaskLambda block;
    public final LayoutNode layout;
    public final ValueSupplier density;
    /**
     * The CoroutineScope this block runs in; only create sets it, so invokeSuspend must run on an
     * instance made by create.
     */
    public Object receiver;
    public final CoordinatorNode node;

    public CoroutineBlock(CoordinatorNode node, LayoutNode layoutNode, ValueSupplier taskParams, TaskLambda block, Continuation continuation) {
        super(2, continuation);
        this.node = node;
        this.layout = layoutNode;
        this.density = taskParams;
        this.block = block;
    }

    @Override
    public final Object call2(Object obj, Object obj2) {
        return ((CoroutineBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CoroutineBlock coroutineBlock = new CoroutineBlock(this.node, this.layout, this.density, this.block, continuation);
        coroutineBlock.receiver = obj;
        return coroutineBlock;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value carries a failure, it is rethrown before any task is launched.
        ResultFactory.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.receiver;
        CoroutineBuilders.launch(scope, null, new ActionCoroutine(this.node, this.layout, this.density, null, 2), 3);
        // The second launch's return value becomes the block's result; the first launch's value is
        // discarded.
        return CoroutineBuilders.launch(scope, null, new SuspendTask(this.node, this.block, null, 3), 3);
    }
}
