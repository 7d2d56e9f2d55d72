package models

/** A settings section: its [title], and the label of its last row's action. */
class SectionModel(val title: String, val actionLabel: String)
