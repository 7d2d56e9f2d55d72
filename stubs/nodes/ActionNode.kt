// Stands for a foundation modifier node built around a one-argument callback (which one is unsure);
// it holds the callback it is given.
package nodes

import app.action.Action1

class ActionNode(@JvmField val action: Action1)
