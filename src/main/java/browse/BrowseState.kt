package browse

/** A browse screen's grid and the row its cursor is on (u sets it). */
class BrowseState(val listState: d0.b0_2) {
    val cursor = Cursor()

    class Cursor : flow.state.IntCounter(0) {
        fun u(row: Int) {
            intValue = row
        }
    }
}
