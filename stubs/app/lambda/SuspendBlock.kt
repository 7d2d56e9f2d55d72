// Stands for kotlin.coroutines.jvm.internal.SuspendLambda under the name app.lambda.SuspendBlock, as
// the Java lambdas that name their continuation app.resume.ResumeHandle extend it: resume.SuspendBlock
// with create typed on ResumeHandle.
package app.lambda

import app.resume.ResumeHandle
import async.Continuation

abstract class SuspendBlock(arity: Int, completion: ResumeHandle?) : resume.SuspendBlock(arity, completion), ResumeHandle {
    abstract fun create(o: Any?, completion: ResumeHandle?): ResumeHandle

    override fun create(o: Any?, completion: Continuation?): Continuation =
        create(o, completion?.let { it as? ResumeHandle ?: ResumeHandle.Of(it) })
}
