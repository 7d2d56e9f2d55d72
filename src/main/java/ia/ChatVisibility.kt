package ia

/** Who shows or hides the room chat for a screen that covers it (the call bar's controller). */
interface ChatVisibility
