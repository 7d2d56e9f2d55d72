package flow.state

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class ItemRangeMapTest {
    @Test fun growingAGroupMovesTheLaterOffsets() {
        val map = ItemRangeMap(0, arrayListOf(x0.e_2(1, null, 10, 2), x0.e_2(2, null, 20, 3), x0.e_2(3, null, 30, 1)))
        assertEquals(listOf(0, 2, 5), listOf(10, 20, 30).map { (map.index.b(it) as w0.a_2).b })
        map.shiftItem(20, 5)
        assertEquals(listOf(0, 2, 7), listOf(10, 20, 30).map { (map.index.b(it) as w0.a_2).b })
        assertFalse(map.shiftItem(40, 1))
    }
}
