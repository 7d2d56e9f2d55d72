/*
 * Runs one repository call for profile.userId on the repository's dispatcher as a one-argument
 * suspend function and finishes with the unit value. invoke makes a fresh instance with the given
 * continuation and the same which, then starts its k at label 0. k starts the call through a.a_2.m
 * with this as continuation; if that suspends, the later resume enters k at label 1, checks the
 * result with y0.a_2.v0 and returns unit.
 */
package app.browse

import tv.dorvonor.core.net.PublicProfile

// Two suspend lambdas share this class; `which` selects the repository operation.
class UserProfileFetch(
    @JvmField val viewModel: FriendsViewModel,
    @JvmField val profile: PublicProfile,
    completion: y8.c_2?,
    @JvmField val which: Int,
) : a9.i_2(1, completion), j9.c_2 {

    /**
     * 0 until the call has been started and 1 after it; k throws on any other value.
     */
    @JvmField
    var label: Int = 0

    /**
     * A new instance per call keeps this one's label at 0, so repeated invocations never resume a
     * finished state.
     */
    override fun invoke(continuation: Any?): Any? {
        val completion = continuation as y8.c_2
        when (which) {
            0 -> {
                return UserProfileFetch(viewModel, profile, completion, 0).k(u8.p_2.a)
            }
            else -> {
                return UserProfileFetch(viewModel, profile, completion, 1).k(u8.p_2.a)
            }
        }
    }

    override fun k(result: Any?): Any? {
        when (which) {
            0 -> {
                val suspended = z8.a_2.COROUTINE_SUSPENDED
                val unit: Any? = u8.p_2.a
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    y0.a_2.v0(result)
                } else {
                    y0.a_2.v0(result)
                    val repository = viewModel.api
                    val userId = profile.userId
                    // Set before the call so that a resume after suspension takes the label 1
                    // branch instead of starting the call again.
                    label = 1
                    // Body 0 passes 1 to ja.w_2 (send a friend request) and body 1 passes 2
                    // (remove the friend). Otherwise both bodies are identical and use
                    // profile.userId on the services' dispatcher.
                    val outcome = a.a_2.m(repository.dispatcher, ja.w_2(repository, userId, 1), this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            else -> {
                val suspended = z8.a_2.COROUTINE_SUSPENDED
                val unit: Any? = u8.p_2.a
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    y0.a_2.v0(result)
                } else {
                    y0.a_2.v0(result)
                    val repository = viewModel.api
                    val userId = profile.userId
                    label = 1
                    val outcome = a.a_2.m(repository.dispatcher, ja.w_2(repository, userId, 2), this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return unit
            }
        }
    }
}
