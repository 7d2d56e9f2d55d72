/*
 * The PersonState for a loaded PersonPage, printed as Ready(person=...).
 */
package app.browse

import tv.dorvonor.core.net.PersonPage

data class ReadyState2(val person: PersonPage) : PersonState {
    override fun toString(): String = "Ready(person=$person)"
}
