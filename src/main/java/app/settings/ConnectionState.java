/*
 * Bundles a friends view model with its own new Cache; index is public and mutable and starts at
 * -1.
 */
package app.settings;

import app.browse.FriendsViewModel;

import cache.Cache;

public final class ConnectionState {

    public final FriendsViewModel friends;
    public final Cache cache;
    public int index;

    public ConnectionState(FriendsViewModel friends) {
        super();
        this.friends = friends;
        this.cache = new Cache(0);
        this.index = -1;
    }
}
