/*
 * Final subclass of ResultRegistry that adds no members of its own, so it behaves exactly as its
 * parent.
 */
package backpress;

import app.result.ResultRegistry;

public final class ActivityBase extends ResultRegistry {
}
