/*
 * Runs one of two suspend blocks against a DeviceLinkGate. Action 0 connects the gate, and any
 * other action forwards a pending link to the session store. call2 builds a fresh instance through
 * create, bound to the given continuation, and runs invokeSuspend once with Done as its input. It
 * returns Done without looking at what invokeSuspend returned.
 */
package app.ui.content

import app.action.Action2
import app.gate.DeviceLinkGate
import app.gate.ErrorState
import app.gate.IdleState
import app.gate.LinkMessage
import app.gate.NoSessionState
import app.gate.ResultHandler
import app.gate.SessionControl
import app.gate.StartupJob
import async.Continuation
import common.Ui
import core.Done
import resume.SuspendBlock
import tasks.TaskScope

class SessionRouteCoroutine(
    private val gl: DeviceLinkGate,
    completion: Continuation?,
    private val action: Int
) : SuspendBlock(2, completion), Action2 {

    override fun call2(o: Any?, o1: Any?): Any? {
        val action = this.action
        val scope = o as TaskScope
        val continuation = o1 as Continuation?
        when (action) {
            0 -> {
                // create ignores the scope, so here it is only type-checked. Both branches behave
                // identically.
                val block = create(scope, continuation) as SessionRouteCoroutine
                val done = Done.INSTANCE
                block.invokeSuspend(done)
                return done
            }

            else -> {
                val block = create(scope, continuation) as SessionRouteCoroutine
                val done = Done.INSTANCE
                block.invokeSuspend(done)
                return done
            }
        }
    }

    /**
     * Each run gets its own instance carrying the same gate. Only actions 0 and 1 are produced, so
     * any other action becomes 1.
     */
    override fun create(o: Any?, completion: Continuation?): Continuation {
        when (action) {
            0 -> return SessionRouteCoroutine(gl, completion, 0)
            else -> return SessionRouteCoroutine(gl, completion, 1)
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        val action = this.action
        val done = Done.INSTANCE
        when (action) {
            0 -> {
                // Rethrows when the resume value is a failure, before touching the gate.
                Ui.throwOnFailure(o)
                // Moved into DeviceLinkGate.connect().
                gl.connect()
                return done
            }

            else -> {
                Ui.throwOnFailure(o)
                val gate = this.gl
                val pending = gate.addState
                val rawLink = pending.value as String?
                if (rawLink != null) {
                    // Forward the pending link only while no session is active yet.
                    if (gate.currentSession() == IdleState || gate.currentSession() == NoSessionState || gate.currentSession() is ErrorState) {
                        SessionControl.getStore(gate).send(LinkMessage(rawLink))
                    }
                    // The link is cleared only once a store exists. Without a store it stays
                    // pending for a later run, and with an active session and a store it is
                    // cleared without being sent.
                    if (SessionControl.peekStore(gate) != null) {
                        pending.value = null
                    }
                }
                return done
            }
        }
    }

}
