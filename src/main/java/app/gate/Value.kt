package app.gate

/** The sign-up card's step, opened over sign-in (ViewModelAction mode 11). */
object Value : ManageData
