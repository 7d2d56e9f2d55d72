package ia

/** The player launcher's request under its R8 name. */
typealias f_2 = app.dorvonor.model.LaunchRequest
