/*
 * Renders errorDetailsContent for a BrowseFailure inside DetailsActivity and checks the one text
 * line it shows. The failure is set on the activity before setup runs onCreate, because the
 * content is composed from the field then.
 */
package diagnostics

import android.os.Bundle
import app.browse.BrowseFailure
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tv.dorvonor.core.net.ApiError

class DetailsActivity : c.m_2() {
    lateinit var view: l2.j1_2
    /**
     * Default failure, used only if a test sets none.
     */
    var failure = BrowseFailure(IllegalStateException("x"), "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        view = l2.j1_2(this)
        // A time of 0L renders as the epoch, 1970-01-01 00:00:00 UTC, in the expected lines.
        view.setContent { errorDetailsContent(failure, 0L)() }
        setContentView(view, d.e_2.a)
    }
}

@RunWith(RobolectricTestRunner::class)
class ErrorDetailsTest {
    private fun line(failure: BrowseFailure): List<String> {
        val controller = Robolectric.buildActivity(DetailsActivity::class.java)
        controller.get().failure = failure
        return controller.setup().get().view.texts()
    }

    @Test fun theLineNamesTheCauseTheFailureTheRequestTheAppAndTheTime() {
        val http = ApiError(404, "not_found", JSONObject().put("message", "Gone").put("requestId", "r-1"))
        // Parts in order: 404 and not_found, the body's message Gone, the context "No rows",
        // request r-1 from the body, the app version and the time.
        assertEquals(listOf("HTTP 404 not_found: Gone · No rows · request r-1 · app 1.0 · 1970-01-01 00:00:00 UTC"),
            line(BrowseFailure(http, "No rows")))
        // A status of 0 with code timeout reads "no answer (TimeoutError)" and has no request
        // part, since no body gives a requestId.
        assertEquals(listOf("no answer (TimeoutError) · No rows · app 1.0 · 1970-01-01 00:00:00 UTC"),
            line(BrowseFailure(ApiError(0, "timeout"), "No rows")))
    }
}
