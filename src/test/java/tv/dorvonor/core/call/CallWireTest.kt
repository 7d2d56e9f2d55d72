/*
 * Checks CallWire's envelope gate and its ICE candidate encoding. parse returns the very envelope
 * object when its head (jc, from, optional to) and body fit a known shape, and null otherwise; ice
 * and candidate encode and decode a candidate, with null and an empty candidate both decoding to
 * null.
 */
package tv.dorvonor.core.call

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CallWireTest {
    /**
     * Wraps a body in a head; the default head has jc 1, from p1 and an explicit null to.
     */
    private fun env(body: String, head: String = """"jc":1,"from":"p1","to":null""") = JSONObject("{$head,\"body\":$body}")

    @Test fun theShapeGateKeepsOnlyWellFormedEnvelopes() {
        val ok = listOf(
            """{"k":"announce","inCall":true,"mic":true,"cam":false}""", """{"k":"flags","mic":false,"cam":true}""",
            """{"k":"bye"}""", """{"k":"offer","sdp":"v=0"}""", """{"k":"ice","candidate":null}""",
            """{"k":"ice","candidate":{"candidate":"c"}}""")
        // assertSame: a valid envelope comes back as the same object, not a copy.
        for (body in ok) env(body).let { assertSame(body, it, CallWire.parse(it)) }
        // jc given as 1.0 and a head with no to are both accepted.
        env("""{"k":"bye"}""", """"jc":1.0,"from":"p1"""").let { assertSame(it, CallWire.parse(it)) }

        val bad = listOf(
            """{"k":"announce","inCall":false,"mic":true,"cam":true}""", """{"k":"flags","mic":1,"cam":true}""",
            """{"k":"answer"}""", """{"k":"ice","candidate":"c"}""", """{"k":"hello"}""", """{}""")
        for (body in bad) assertNull(body, CallWire.parse(env(body)))
        // Refused heads: jc 2, an empty from, and a number for to.
        for (head in listOf(""""jc":2,"from":"p1"""", """"jc":1,"from":""""", """"jc":1,"from":"p1","to":5"""))
            assertNull(head, CallWire.parse(env("""{"k":"bye"}""", head)))
        assertNull(CallWire.parse("{}"))
    }

    @Test fun candidatesRoundTripAndAnEmptyOneEnds() {
        val ice = Ice("candidate:1 1 udp 1 127.0.0.1 9 typ host", "0", 0)
        // A full candidate survives the round trip unchanged.
        assertEquals(ice, CallWire.candidate(CallWire.ice(ice)))
        assertNull(CallWire.candidate(CallWire.ice(null)))
        // An empty candidate string decodes to null, like no candidate at all.
        assertNull(CallWire.candidate(CallWire.ice(Ice("", null, null))))
    }
}
