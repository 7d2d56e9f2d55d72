package app.browse

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.scope.ScopeRef
import kotlinx.coroutines.CoroutineScope
import tv.dorvonor.core.net.ApiError
import tv.dorvonor.core.net.Billing
import tv.dorvonor.core.net.Rail

// The states of the plans screen: the checkout hand-off, the wait for payment, the portal and gift codes.

/** A screen's state; the checkout's hand-off ([IdleState], [LeavingState]) is one. */
interface UiState

/** The checkout's hand-off to the browser. */
interface LadderState : UiState

/** What went wrong on a screen, if anything. */
interface ScreenError

object NoScreenError : ScreenError

/** The failure behind a state. */
typealias Value = Throwable

/** How a wait ended, or that it goes on. */
interface Outcome

/** The wait for a checkout's payment: waiting (3 s polls), slow (10 s polls), premium, or given up. */
enum class WatchOutcome : Outcome { WAITING, SLOW, PREMIUM, GAVE_UP }

/** A rail's checkout: idle, being opened for a plan and rail ([OpeningState]), or crossing to the browser. */
sealed interface LadderRailOpeningState {
    class Idle : LadderRailOpeningState

    object Crossing : LadderRailOpeningState
}

/** The billing portal's answer: its address, or why there is none. */
interface BillingOpenState {
    data class Error(val error: ErrorState) : BillingOpenState

    object NoCustomer : BillingOpenState
}

/** The portal's address ([Redirecting]) is a billing answer too; the signed-out one is [SignedOut], an [AuthState]. */
typealias NavigationResult = BillingOpenState

/** The portal is being asked for. */
object PortalLoading : BillingOpenState

/** A failed request's error: the request, then the failure. */
fun ErrorState(request: String, cause: Throwable): ErrorState = "$request: ${(cause as? ApiError)?.code ?: cause.message}"

/** How the billing screens read a failed call. */
object ErrorPolicy {
    fun code(t: Throwable): String? = (t as? ApiError)?.code

    fun isSignedOut(t: Throwable): Boolean = ErrorMessages.isAccountRequired(t)
}

/** The billing portal's model: the latest request's id, its state, and where its answer goes. */
class BillingPortalModel(val api: ScopeRef, val scope: CoroutineScope, val redirect: (String) -> Any?) {
    var requestId = 0
    val state: MutableState<Any?> = mutableStateOf(null)
}

typealias BillingViewModel = BillingPortalModel

/** A string resource with its arguments. */
data class MessageRes(val res: Int, val args: List<Any>)

/** A gift code's redeem: idle, running, redeemed, or failed with a message of ours or the server's text. */
interface GiftState

object GiftIdle : GiftState

object GiftRedeeming : GiftState

data class GiftRedeemed(val billing: Billing) : GiftState

data class GiftFailure(val message: MessageRes?, val text: String?) : GiftState
