package browse

/** The store a profile's preferences are read from: the app's kept store ([source], d5.v0_2). */
class PreferenceStore(val source: d5.v0_2)
