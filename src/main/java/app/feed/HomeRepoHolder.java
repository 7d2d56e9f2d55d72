/*
 * Pairs a profile session with a discover source so both can be passed around as one value.
 */
package app.feed;

import app.browse.DiscoverSource;
import app.browse.ProfileSession;

public final class HomeRepoHolder {
    public final ProfileSession repo;
    public final DiscoverSource source;

    public HomeRepoHolder(ProfileSession profileSession, DiscoverSource discoverSource) {
        this.repo = profileSession;
        this.source = discoverSource;
    }
}
