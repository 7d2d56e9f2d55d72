/*
 * Holds one mutable CallBarBinding reference, null until assigned.
 */
package app.ui;

import app.dorvonor.actions.CallBarBinding;

public final class ItemHolder {
    public CallBarBinding source;
}
