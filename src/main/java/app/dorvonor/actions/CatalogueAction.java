/*
 * Runs one catalogue lookup for the stored query when invoked, using the repository's context, its
 * lazy browse value or its people client. Kind 0 loads the home feed in the current language, kind
 * 1 fetches media from the browse value, kind 2 builds one search row for each default filter, and
 * any other kind goes to the people client's rt. Only kind 2 catches errors; in the other kinds, a
 * throw from the call reaches the caller of invoke.
 */
package app.dorvonor.actions;

import java.util.ArrayList;

import app.action.Action0;

import app.browse.SearchViewModel;

import app.common.Failure;

import results.ResultFactory;

import tv.dorvonor.core.net.CatalogueApi;
import tv.dorvonor.core.net.CatalogueBrowse;
import tv.dorvonor.core.net.Row;
import tv.dorvonor.core.ui.Dorvonor;

public final class CatalogueAction implements Action0 {
    public final int kind;
    public final CatalogueRepository catalog;
    public final String query;

    public CatalogueAction(CatalogueRepository catalog, String query, int kind) {
        this.kind = kind;
        this.catalog = catalog;
        this.query = query;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                CatalogueApi catalogue = catalog.context.getCatalogue();
                String it = Dorvonor.Companion.lang();
                return catalogue.home(query, it, 4);
            case 1:
                return ((CatalogueBrowse) catalog.browse.getValue()).media(query);
            case 2: {
                // Holds the kept Row objects; the list is returned empty if every filter fails or
                // yields no items.
                ArrayList list = new ArrayList<>();
                // Rows that fail to load or come back empty are skipped.
                for (String key : (Iterable<String>) SearchViewModel.Companion.getDEFAULT_FILTERS()) {
                    Object result;
                    // A thrown Throwable becomes a Failure and then null, so one bad row does not
                    // stop the rest. Kept rows follow the filters' order.
                    try {
                        result = catalog.context.getCatalogue().row(key, query, Dorvonor.Companion.lang(), 0);
                    } catch (Throwable e) {
                        result = ResultFactory.createFailure(e);
                    }
                    // If row itself returns a Failure, and did not just throw, that result is also
                    // turned into null and dropped here.
                    if (result instanceof Failure) {
                        result = null;
                    }
                    Row row = (Row) result;
                    if (row != null && !row.getItems().isEmpty()) {
                        list.add(row);
                    }
                }
                return list;
            }
            default:
                return catalog.people.rt(query);
        }
    }
}
