package app.casting

import app.ui.AndroidShellData

/** The lobby a Cast device shows; nothing casts here, so it shows nothing. */
fun CastingLobby(data: AndroidShellData, onTitleClick: () -> Any?, composer: u0.e0_2, changed: Int) {}
