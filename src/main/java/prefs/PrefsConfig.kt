package prefs

/** How a preferences store is set up (ContentFactory's kind 1); the code sets nothing in it. */
interface PrefsConfig
