/*
 * Exception naming the Profile that failed, with error also passed on as its cause.
 */
package app.browse

import tv.dorvonor.core.net.Profile

class ProfileException(val profile: Profile, val error: Exception?): Exception(error)
