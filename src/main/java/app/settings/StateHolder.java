/*
 * Pairs the settings state with its own new Cache, created with argument 0.
 */
package app.settings;

import app.browse.SettingsState;

import cache.Cache;

public final class StateHolder {

    public final SettingsState settings;
    public final Cache cache;

    public StateHolder(SettingsState settings) {
        this.settings = settings;
        this.cache = new Cache(0);
    }
}
