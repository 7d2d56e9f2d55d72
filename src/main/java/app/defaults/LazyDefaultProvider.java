/*
 * Supplies many unrelated default values through one Action0. invoke switches on the classId fixed
 * at construction, and each id builds, looks up or rejects one value. Id 0 feeds Defaults; the
 * other ids return icons, states, a random number, service lists or objects from tv.dorvonor.core
 * factories. Ids 21 and 22 exist only to fail, and any id outside 0–28, negative ones included,
 * takes the default branch.
 */
package app.defaults;

import app.action.Action0;
import app.common.UnitValue;
import app.random.AbstractRandom;
import app.random.RandomBase;

import collections.CollectionUtils;

import coroutines.EmptyState;
import coroutines.Scope;

import errors.DefaultProviderException;

import flags.InitFlags;

import flow.state.CompositionLocal;
import flow.state.Logger;
import flow.state.StateFactory;

import icons.PathIcons;

import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.ServiceConfigurationError;

import layout.Bucket;
import layout.Cache;
import layout.Slot;
import layout.SlotHolder;

import locals.Locals;

import progressions.IntStepRange;

import providers.Providers;

import ranges.Randoms;

import scopes.Scopes;

import sequence.Sequences;

import services.ServiceComponent;
import services.ServiceExtension;

import sources.LongSource;
import sources.SourceHolder;
import sources.ValueHolder;

import tv.dorvonor.core.UniffiLib;
import tv.dorvonor.core.net.ProfileListsApi;
import tv.dorvonor.core.play.PlayDeps;
import tv.dorvonor.core.play.PlayerActivity;
import tv.dorvonor.core.play.ProfileProgress;
import tv.dorvonor.core.room.ChatStore;
import tv.dorvonor.core.room.RoomSocket;

import util.CoreUtils;

public final class LazyDefaultProvider implements Action0 {
    /**
     * Fixed at construction, so one instance always runs the same switch branch.
     */
    public final int classId;

    public LazyDefaultProvider(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // This is the id that Defaults wraps for its shared provider.
                return DiskCacheDefaults.create();
            case 1: {
                // Draws one value from a step-1 int range between 0 and 2. An
                // IllegalArgumentException from the draw is rethrown as NoSuchElementException
                // with the same message.
                IntStepRange range = new IntStepRange(0, 2, 1);
                AbstractRandom random = RandomBase.INSTANCE;
                int result;
                try {
                    result = Randoms.random(range);
                } catch (IllegalArgumentException e) {
                    throw new NoSuchElementException(e.getMessage());
                }
                return result;
            }
            case 2: {
                // Ids 2, 10 and 27 read a CompositionLocal and then return null as their default.
                CompositionLocal local = Locals.LOCAL;
                return null;
            }
            case 3:
                // Ids 3, 4 and 5 each turn a fixed SVG path string into an icon through
                // PathIcons.fromPath.
                return PathIcons.fromPath("M12 5c-5 0-9.3 3.1-11 7 1.7 3.9 6 7 11 7s9.3-3.1 11-7c-1.7-3.9-6-7-11-7zm0 11.5A4.5 4.5 0 1 1 12 7.5a4.5 4.5 0 0 1 0 9zm0-7a2.5 2.5 0 1 0 0 5 2.5 2.5 0 0 0 0-5z");
            case 4:
                return PathIcons.fromPath("M2.3 3.7 3.7 2.3l18 18-1.4 1.4-3.3-3.3A11.8 11.8 0 0 1 12 19c-5 0-9.3-3.1-11-7a12.4 12.4 0 0 1 4.3-5.2L2.3 3.7zM12 5c5 0 9.3 3.1 11 7a12.3 12.3 0 0 1-3.2 4.4l-3.1-3.1A4.5 4.5 0 0 0 11.1 7.3L8.9 5.1C9.9 5 10.9 5 12 5zm-4.4 5a4.5 4.5 0 0 0 5.9 5.9l-1.6-1.6A2.5 2.5 0 0 1 9.2 11.8L7.6 10.1z");
            case 5:
                return PathIcons.fromPath("M12 2a5 5 0 0 0-5 5v3H6a2 2 0 0 0-2 2v8a2 2 0 0 0 2 2h12a2 2 0 0 0 2-2v-8a2 2 0 0 0-2-2h-1V7a5 5 0 0 0-5-5zm-3 8V7a3 3 0 1 1 6 0v3H9z");
            case 6:
                // Ids 6 and 7 both build a state from an empty string, with a separate
                // StateFactory.create call on every invoke.
                return StateFactory.create("");
            case 7:
                return StateFactory.create("");
            case 8: {
                Scope scope = Scopes.DEFAULT;
                return EmptyState.INSTANCE;
            }
            case 9:
                // Wraps the long value 1 in a new LongSource on each call.
                return new LongSource(1L);
            case 10: {
                CompositionLocal local = SourceHolder.LOCAL;
                return null;
            }
            case 11:
                return ValueHolder.DEFAULT;
            case 12:
                // Ids 12 through 20 hand off to tv.dorvonor.core factory methods and return
                // whatever those produce.
                return UniffiLib.Companion.createInstance();
            case 13:
                return UniffiLib.Companion.createBindings();
            case 14:
                return ProfileListsApi.createDefault();
            case 15:
                return PlayDeps.layoutNoop();
            case 16:
                return PlayerActivity.dimCell();
            case 17:
                return PlayerActivity.versionFlowClosed();
            case 18:
                return ProfileProgress.sessionToken();
            case 19:
                return ChatStore.randomNonce();
            case 20:
                return RoomSocket.cli();
            case 21: {
                // Reaching id 21 counts as an error, so the message is logged before
                // DefaultProviderException is thrown.
                Logger.report("Unexpected call to default provider");
                throw new DefaultProviderException();
            }
            case 22:
                // Id 22 throws at once without logging.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 23: {
                int flag = InitFlags.flag;
                return UnitValue.INSTANCE;
            }
            case 24: {
                CompositionLocal local = SlotHolder.LOCAL;
                return Slot.DEFAULT;
            }
            case 25:
                // Ids 25 and 26 create a new Bucket and a new Cache(0) on every call instead of
                // sharing one.
                return new Bucket();
            case 26:
                return new Cache(0);
            case 27: {
                CompositionLocal local = Providers.LOCAL;
                return null;
            }
            case 28: {
                Iterator iterator;
                try {
                    // Id 28 iterates a zero-length ServiceComponent array, so the list it returns
                    // is empty. A failure while getting the iterator becomes a
                    // ServiceConfigurationError that keeps the cause. constrainOnce limits the
                    // sequence to the single pass that toList makes.
                    iterator = Arrays.asList(new ServiceComponent[0]).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                return CollectionUtils.toList(Sequences.constrainOnce(Sequences.asSequence(iterator)));
            }
            // Every other id builds the same kind of empty list, typed for ServiceExtension.
            default: {
                Iterator iterator;
                try {
                    iterator = Arrays.asList(new ServiceExtension[0]).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                return CollectionUtils.toList(Sequences.constrainOnce(Sequences.asSequence(iterator)));
            }
        }
    }
}
