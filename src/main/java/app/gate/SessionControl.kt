/*
 * Keeps per-gate state in weak-keyed maps and changes a DeviceLinkGate's session and manage data
 * together. Each gate gets one GateState, made on first use. The setters clear that manage data
 * before changing the session, and getState hides data that does not match the current session.
 */
package app.gate

import java.util.WeakHashMap
import kotlinx.coroutines.Job
import tv.dorvonor.core.net.Item
import tv.dorvonor.core.net.Profile
import tv.dorvonor.core.net.Session

object SessionControl {
    @JvmField
    val stateCache = WeakHashMap<DeviceLinkGate, GateState>()

    @JvmStatic
    fun getStore(gate: DeviceLinkGate): GateState = synchronized(stateCache) {
        stateCache.getOrPut(gate) { GateState(gate) }
    }

    /** The gate's store if one was made, else null. */
    @JvmStatic
    fun peekStore(gate: DeviceLinkGate): GateState? = synchronized(stateCache) { stateCache[gate] }

    /** A screen's list of items (ItemEventHandler's kind 0), kept by the gate it was shown under. */
    @JvmField
    val itemsCache = WeakHashMap<DeviceLinkGate, List<Item>>()

    @JvmStatic
    fun setItems(gate: DeviceLinkGate, items: List<Item>) {
        synchronized(itemsCache) { itemsCache[gate] = items }
    }

    /** The gate's request in flight; before the first one, a fresh job that nothing runs in. */
    @JvmStatic
    fun currentJob(gate: DeviceLinkGate): Job = gate.connectJob ?: Job()

    @JvmStatic
    fun getState(gate: DeviceLinkGate): ManageData? {
        // Manage data is returned only during ProfilesState, and any other data only during
        // IdleState; for example, Manage data during OpenState yields null.
        val data = getStore(gate).state.value as ManageData? ?: return null
        val session = gate.currentSession()
        return when (data) {
            is Manage -> if (session is ProfilesState) data else null
            else -> if (session == IdleState) data else null
        }
    }

    @JvmStatic
    fun setState(gate: DeviceLinkGate, state: ManageData?) {
        getStore(gate).setState(state)
    }

    @JvmStatic
    fun resetState(gate: DeviceLinkGate) {
        getStore(gate).setState(null)
        val session = gate.currentSession()
        // sessionState is written only when it differs, so a gate already in IdleState sees no new
        // value.
        if (session != IdleState) {
            gate.sessionState.value = IdleState
        }
    }

    @JvmStatic
    fun setSession(gate: DeviceLinkGate, session: Session) {
        getStore(gate).setState(null)
        // Only Session.None is recorded as admittedSession, while every session is passed on to
        // gate.route.
        if (session is Session.None) gate.admittedSession.value = session
        gate.route(session)
    }

    @JvmStatic
    fun setProfiles(gate: DeviceLinkGate, profiles: List<Profile>) {
        getStore(gate).setState(null)
        // Outside ProfilesState the list is ignored, although the manage data is still cleared.
        if (gate.currentSession() is ProfilesState) {
            gate.sessionState.value = ProfilesState(list = profiles)
        }
    }

    @JvmStatic
    fun updateProfiles(gate: DeviceLinkGate, profiles: List<Profile>) {
        val sessionState = gate.sessionState
        val session = gate.currentSession()
        when {
            session is ProfilesState -> {
                sessionState.value = ProfilesState(list = profiles)
                // Existing Manage data is refreshed with the new list, and other manage data is
                // left alone.
                val manageData = getStore(gate).state.value as ManageData?
                if (manageData is Manage) {
                    getStore(gate).setState(Manage(profiles = profiles))
                }
            }
            session is OpenState -> {
                // The open profile is matched by id in the new list. If it is found, the new copy
                // replaces it; if it is gone, the session falls back to ProfilesState with the new
                // list.
                val profile = profiles.firstOrNull { it.id == session.profile.id }
                sessionState.value = if (profile != null) OpenState(
                    profile = profile,
                    list = profiles
                ) else ProfilesState(list = profiles)
            }
        }
    }
}
