/*
 * Action0 whose invoke builds a new object on every call, picked by kind. Kind 0 creates a
 * RegistryCallback, adds it to the owner's back-pressed dispatcher's callback list and returns it
 * already registered. Any other kind returns a fresh BackPressedDispatcher whose runnable is a
 * FunctionWrapper built with 7 around the owner.
 */
package backpress;

import app.action.Action0;
import app.owner.OwnerActivity;
import util.priority.RegistryCallback;
import util.text.FunctionWrapper;

public final class BackDispatcherFactory implements Action0 {
    public final OwnerActivity owner;
    public final int kind;

    public BackDispatcherFactory(OwnerActivity ownerActivity, int kind) {
        this.kind = kind;
        this.owner = ownerActivity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                RegistryCallback registryCallback = new RegistryCallback();
                // Added before returning, so the caller never holds an unregistered callback; each
                // call to invoke registers another separate callback.
                owner.getOnBackPressedDispatcher().callbacks.addCallback(registryCallback);
                return registryCallback;
            default:
                return new BackPressedDispatcher(new FunctionWrapper(7, owner));
        }
    }
}
