package state

import flow.state.d1_2

/** A title row's state as TitleRowContent reads it: its loaded titles and how many it holds in all. */
class TitleRowState(@JvmField val items: d1_2, @JvmField val totalCount: d1_2)
