package app.feed;

import app.browse.SearchViewModel;
import app.catalog.CatalogueBrowser;
import app.dorvonor.actions.CatalogueRepository;
import app.gate.ResultHandler;
import app.results.ResultsList;

import tv.dorvonor.core.net.Profile;

/**
 * StateFactory's kinds 0 and 3, moved out of it earlier (its cases call them):
 * the state of a row's full list and of search, for [from] and the captured string.
 */
public final class DestinationStates {
    private DestinationStates() {
    }

    /** Kind 0: a row's full list, of row [value]. */
    public static Object rowList(ResultHandler from, String value) {
        ResultHandler owner = from;
        return new ItemState(new CatalogueBrowser((CatalogueRepository) owner.services.b, owner.user.getId(), value, owner.scope));
    }

    /** Kind 3: search, starting at query [value]. */
    public static Object search(ResultHandler from, String value) {
        Object filters = SearchViewModel.Companion.getDEFAULT_FILTERS();
        ResultHandler owner3 = from;
        CatalogueRepository catalogueRepository = (CatalogueRepository) owner3.services.b;
        Profile profile = owner3.user;
        String id = profile.getId();
        String homeRegion = profile.getHomeRegion();
        // A null home region becomes an empty string.
        SearchViewModel searchViewModel = new SearchViewModel(catalogueRepository, id, owner3.scope, homeRegion == null ? "" : homeRegion);
        String str = value;
        // An empty string leaves the query unset, so the search starts without a query.
        if (str.length() > 0) {
            searchViewModel.setQuery(str, true);
        }
        return new ResultsList(searchViewModel);
    }
}
