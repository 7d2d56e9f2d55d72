/*
 * Factory callback bound to a result handler and a string. Depending on kind, it builds a
 * destination state object or pushes a search route.
 */
package app.feed;

import app.action.Action0;
import app.browse.LoadingState;
import app.browse.SearchViewModel;
import app.catalog.CatalogueBrowser;
import app.common.UnitValue;
import app.dorvonor.actions.CatalogueRepository;
import app.gate.ResultHandler;
import androidx.compose.foundation.lazy.LazyListState;
import app.load.LoadBlock;
import app.node.ProfileStore;
import app.results.ResultsList;
import app.route.SearchAction;
import app.tasks.Tasks;

import tv.dorvonor.core.net.Profile;

import flow.state.MutableRef;

public final class StateFactory implements Action0 {
    public final int kind;
    public final ResultHandler owner;
    public final String value;

    public StateFactory(ResultHandler owner, String str, int i) {
        this.kind = i;
        this.owner = owner;
        this.value = str;
    }

    @Override // app.action.Action0
    public final Object invoke() {
        // Kind 0 delegates to a row-list state and the default branch to a search state. Kind 2
        // pushes a SearchAction for the value onto the handler's navigator and returns unit
        // instead of a state.
        switch (this.kind) {
            case 0:
                return DestinationStates.rowList(this.owner, this.value);
            case 1:
                ResultHandler owner2 = this.owner;
                // Kind 1 builds a profile store from the handler's repository, its profile id, the
                // value and its scope. The store is set to LoadingState before the load task is
                // launched, so readers see loading first. A LoadBlock of kind 2 then runs in the
                // handler's scope, and the store is returned wrapped with a new scroll state at
                // item 0.
                ProfileStore profileStore = new ProfileStore((CatalogueRepository) owner2.services.repository, owner2.profile.getId(), this.value, owner2.scope);
                ((MutableRef) profileStore.uiState).setValue(LoadingState.INSTANCE);
                Tasks.start(owner2.scope, null, new LoadBlock(profileStore, null, 2), 3);
                return new DetailState(profileStore, new LazyListState(0, 0));
            case 2:
                this.owner.navigator.push(new SearchAction(this.value));
                return UnitValue.INSTANCE;
            default:
                return DestinationStates.search(this.owner, this.value);
        }
    }
}
