package app.ui

import java.net.HttpCookie
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import tv.dorvonor.core.play.Play

class SemanticsSetterTest {
    @Test fun aLegacyCookieFileKeepsTheHostsLiveCookiesAndAProgressReportReadsBackAsItsPlay() {
        val file = "# Netscape HTTP Cookie File\n.example.com\tTRUE\t/\tFALSE\t0\tsid\tabc\n" +
            "other.org\tFALSE\t/\tFALSE\t0\tx\ty\n.example.com\tTRUE\t/\tFALSE\t1\told\tgone\n"
        @Suppress("UNCHECKED_CAST")
        val cookies = SemanticsSetter("www.example.com", 17).invoke(file) as List<HttpCookie>
        assertEquals(listOf("sid" to "abc"), cookies.map { it.name to it.value })
        val report = JSONObject().put("type", "series").put("id", "t-harbour").put("season", 1).put("episode", JSONObject.NULL)
        assertEquals(Play("series", "t-harbour", "", 1, null, emptyList(), "p1"), SemanticsSetter("p1", 18).invoke(report))
    }
}
