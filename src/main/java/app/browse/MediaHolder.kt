package app.browse

/** SwitchThunk's name for a title's detail model, which its last kind loads again. */
typealias MediaHolder = MediaViewModel
