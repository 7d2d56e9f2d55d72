/*
 * Holds the Dorvonor context and the scope that catalogue actions read, plus a lazily built browse
 * value and a people client made from the context's HTTP client. Actions such as CatalogueAction,
 * MediaRowAction and PeopleAction take this object and call through its fields. runInScope wraps a
 * title lookup as a MultiAction and passes it, with the continuation, to BlockingCalls.run on
 * scope.
 */
package app.dorvonor.actions;

import app.action.Action0;

import blocking.BlockingCalls;

import common.LazyValue;

import kotlin.coroutines.Continuation;

import coroutines.ScopeOwner;

import data.DataSource;

import lambdas.KindSupplier;

import lazy.LazyFactory;

import tv.dorvonor.core.net.CataloguePeople;
import tv.dorvonor.core.ui.Dorvonor;

public final class CatalogueRepository implements DataSource {
    public final Dorvonor context;
    public final ScopeOwner scope;
    public final LazyValue browse;
    public final CataloguePeople people;

    public CatalogueRepository(Dorvonor context, ScopeOwner scope) {
        this.context = context;
        this.scope = scope;
        this.browse = LazyFactory.of(new KindSupplier(14, this));
        this.people = new CataloguePeople(context.getHttp());
    }

    /**
     * Runs a title lookup in scope with block: MultiAction's kind 2, title(id, section, category).
     */
    public final Object runInScope(String id, String section, String category, Continuation block) {
        Action0 action = new MultiAction(this, id, section, category, 2);
        return BlockingCalls.run(this.scope, action, block);
    }
}
