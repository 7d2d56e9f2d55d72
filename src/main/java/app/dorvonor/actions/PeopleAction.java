/*
 * Resolves a person, either as a direct catalogue lookup or as a new profile session model. Kind 0
 * asks the repository's people client for the person by id and name, in the current language. Any
 * other kind takes a ResultHandler, builds a ProfileSessionModel from its catalogue, user id and
 * scope, starts the model loading, and returns it.
 */
package app.dorvonor.actions;

import app.action.Action0;

import app.browse.DiscoverLoaded;
import app.browse.ProfileSessionModel;

import async.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;

import app.gate.ResultHandler;

import app.ui.ActionCoroutine;

import tv.dorvonor.core.net.CataloguePeople;
import tv.dorvonor.core.ui.Dorvonor;

public final class PeopleAction implements Action0 {
    public final int kind;
    public final Object owner;
    public final long personId;
    public final String name;

    /**
     * owner must be a CatalogueRepository for kind 0 and a ResultHandler for any other kind,
     * because invoke casts it by kind.
     */
    public PeopleAction(Object owner, long personId, String name, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.personId = personId;
        this.name = name;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                CataloguePeople people = ((CatalogueRepository) owner).people;
                String it = Dorvonor.Companion.lang();
                return people.person(personId, name, it);
            default:
                ResultHandler gate = (ResultHandler) owner;
                CatalogueRepository catalogue = gate.services.b;
                String profileId = gate.user.getId();
                CoroutineScope scope = gate.scope;
                long pid = personId;
                String pname = name;
                ProfileSessionModel model = new ProfileSessionModel(catalogue, profileId, pid, pname, scope);
                DiscoverLoaded loaded = DiscoverLoaded.INSTANCE;
                // The state is set to DiscoverLoaded (loading) before the coroutine is launched on
                // scope. The model is returned without waiting for that coroutine.
                model.state.setValue(loaded);
                CoroutineBuilders.launch(scope, null, new ActionCoroutine(model, null, 14), 3);
                return model;
        }
    }
}
