package app.toolbar

import app.session.ProfileActions

/** A profile's action bar; no file says what it holds, so it shows nothing. */
fun ProfileActionsBar(actions: ProfileActions, profileId: () -> Any?, composer: u0.e0_2, changed: Int) {}
