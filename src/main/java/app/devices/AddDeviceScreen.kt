package app.devices

import app.entry.draw
import app.session.SessionViewModel
import tv.dorvonor.core.net.Session

/** The add-device card in compiled form: [app.entry2.addDeviceScreen]. */
fun AddDeviceScreen(gate: SessionViewModel, adding: Session.AddingDevice, composer: u0.e0_2, changed: Int) =
    draw(composer) { app.entry2.addDeviceScreen(gate, adding) }
