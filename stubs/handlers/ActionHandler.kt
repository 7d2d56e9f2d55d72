// Stands for a foundation gesture handler built around a one-argument callback (which one is
// unsure); it holds the callback it is given.
package handlers

import app.action.Action1

class ActionHandler(@JvmField val action: Action1)
