/*
 * Maps a fixed case index to one UI action run against a shared ResultHandler. Most cases make a
 * single call on state.navigator or state.account and return u8.p_2.a. Cases 11, 12 and 14 instead
 * build a screen state holder, launch its background tasks in handler.scope and return the holder,
 * and cases 15 and 16 return what SocialBodiesKt gives back. Several indices share one behaviour;
 * for example 2, 4 and 28 all replace with WelcomeRoute. Any index outside 0 to 28 falls through
 * to the SignInRoute replacement.
 */
package app.ui;

import java.util.Calendar;

import app.browse.DiscoverLoaded;
import app.browse.CatalogViewModel;
import browse.PreferenceModel;
import browse.PreferenceStore;
import app.browse.ProfileSession;
import app.browse.RowFilterState;
import catalog.CatalogScreenState;
import constants.BrowseRoute;
import constants.HomeRoute;
import constants.PairingRoute;
import constants.ProfilesRoute;
import constants.SearchRoute;
import constants.SettingsRoute;
import constants.SignInRoute;
import constants.WelcomeRoute;
import app.dorvonor.actions.CatalogueRepository;
import app.feed.FeedState;
import app.feed.HomeRepoHolder;
import app.gate.ResultHandler;
import app.player.SuspendTask;

import app.state.AppState;

public final class ActionHandler2 implements j9.a_2 {

    /**
     * Set at construction and never changed, so one instance always runs the same branch of
     * invoke.
     */
    public final int caseIndex;

    /**
     * Source of the navigator, account, services, user and scope that the branches read at invoke
     * time.
     */
    public final ResultHandler state;

    /**
     * The handler comes first and the case index second.
     */
    public ActionHandler2(ResultHandler state, int i) {
        this.caseIndex = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Result for every branch that only triggers a side effect; the building branches return
        // their holder instead.
        Object obj = u8.p_2.a;
        switch (this.caseIndex) {
            case 0:
                this.state.navigator.push(WelcomeRoute.INSTANCE);
                return obj;
            case 1:
                this.state.account.refresh();
                return obj;
            case 2:
                this.state.navigator.replace(WelcomeRoute.INSTANCE);
                return obj;
            case 3:
                this.state.navigator.push(SettingsRoute.INSTANCE);
                return obj;
            case 4:
                this.state.navigator.replace(WelcomeRoute.INSTANCE);
                return obj;
            case 5:
                this.state.account.refresh();
                return obj;
            case 6:
                this.state.navigator.back();
                return obj;
            case 7:
                this.state.navigator.push(SettingsRoute.INSTANCE);
                return obj;
            case 8:
                this.state.navigator.popTo(new HomeRoute(null, 3, false));
                return obj;
            case 9:
                this.state.navigator.popTo(SettingsRoute.INSTANCE);
                return obj;
            case 10:
                this.state.account.refresh();
                return obj;
            case 11: {
                ResultHandler handler = this.state;
                // services.b is cast to CatalogueRepository, so any other object there makes this
                // branch throw ClassCastException.
                CatalogueRepository repository = (CatalogueRepository) handler.services.b;
                String id = handler.user.getId();
                kotlinx.coroutines.CoroutineScope scope = handler.scope;
                // Field 1 is Calendar.YEAR, so the filters start from the current year in the
                // default time zone.
                int year = Calendar.getInstance().get(1);
                RowFilterState rowFilterState = new RowFilterState(repository, id, scope, year);
                // The filter type read here is the key checked against the cache and handed to the
                // load task.
                String key = rowFilterState.getFilters().getType();
                // The load task for the selected key is created only when the cache holds no entry
                // for that key. A key already present is not fetched again here.
                if (!rowFilterState.getCache().containsKey(key)) {
                    t9.z_2.s(scope, null, new ActionCoroutine(rowFilterState, key, null, 7), 3);
                }
                // This task is launched on every call, whether or not the load above was started.
                t9.z_2.s(scope, null, new SuspendTask(rowFilterState, null, 11), 3);
                // Rows are started only after both tasks are launched, and the returned holder
                // wraps the same RowFilterState those tasks use.
                rowFilterState.getRows().getValue().start();
                return new FeedState(rowFilterState);
            }
            case 12: {
                ResultHandler handler = this.state;
                AppState services = handler.services;
                CatalogueRepository repository = (CatalogueRepository) services.b;
                String id = handler.user.getId();
                kotlinx.coroutines.CoroutineScope scope = handler.scope;
                ProfileSession profileSession = new ProfileSession(repository, id, scope);
                // The profile task is launched before the preferences are set up; both run in the
                // same scope.
                t9.z_2.s(scope, null, new ActionCoroutine(profileSession, null, 6), 3);
                // services.f is cast to d5.v0_2 and becomes the backing source of the preference
                // store.
                d5.v0_2 source = (d5.v0_2) services.f;
                PreferenceStore preferenceStore = new PreferenceStore(source);
                PreferenceModel preferenceModel = new PreferenceModel(preferenceStore, scope);
                // The sync task is given both the model and the exact store that model wraps.
                t9.z_2.s(scope, null, new PreferenceSyncTask(preferenceModel, preferenceStore, null, 4), 3);
                return new HomeRepoHolder(profileSession, preferenceModel);
            }
            case 13:
                // Pushes a HomeRoute with the same arguments that case 8 pops back to.
                this.state.navigator.push(new HomeRoute(null, 3, false));
                return obj;
            case 14: {
                ResultHandler handler = this.state;
                CatalogueRepository repository = (CatalogueRepository) handler.services.b;
                String id = handler.user.getId();
                kotlinx.coroutines.CoroutineScope scope = handler.scope;
                CatalogViewModel catalogViewModel = new CatalogViewModel(repository, id, scope);
                // The region is set before the loading state and the task, so the view model
                // already holds it when its task is launched.
                catalogViewModel.setRegionId(handler.user.getHomeRegion());
                DiscoverLoaded loading = DiscoverLoaded.INSTANCE;
                // The state is set to loading before the task is handed over. The screen therefore
                // starts from DiscoverLoaded, not from whatever the view model held at
                // construction.
                catalogViewModel.state.setValue(loading);
                t9.z_2.s(scope, null, new SuspendTask(catalogViewModel, null, 12), 3);
                return new CatalogScreenState(catalogViewModel);
            }
            case 15:
                // Cases 15 and 16 return whatever SocialBodiesKt produces rather than u8.p_2.a.
                return SocialBodiesKt.openLibrary(this.state);
            case 16:
                return SocialBodiesKt.openFriends(this.state);
            case 17:
                this.state.navigator.push(SettingsRoute.INSTANCE);
                return obj;
            case 18:
                this.state.navigator.push(SearchRoute.INSTANCE);
                return obj;
            case 19:
                this.state.account.reload();
                return obj;
            case 20:
                this.state.account.refresh();
                return obj;
            case 21:
                this.state.navigator.push(SearchRoute.INSTANCE);
                return obj;
            case 22:
                this.state.account.refresh();
                return obj;
            case 23:
                this.state.account.refresh();
                return obj;
            case 24:
                // Browse is opened with the literal type "movie" and a null second argument.
                this.state.navigator.push(new BrowseRoute("movie", null));
                return obj;
            case 25:
                this.state.navigator.replace(ProfilesRoute.INSTANCE);
                return obj;
            case 26:
                this.state.navigator.replace(new PairingRoute());
                return obj;
            case 27:
                // Unlike cases 15 and 16, the result of openMe is discarded.
                SocialBodiesKt.openMe(this.state);
                return obj;
            case 28:
                this.state.navigator.replace(WelcomeRoute.INSTANCE);
                return obj;
            default:
                // Covers any index not listed, such as 29 or a negative value.
                this.state.navigator.replace(SignInRoute.INSTANCE);
                return obj;
        }
    }
}
