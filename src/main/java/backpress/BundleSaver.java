/*
 * Produces a Bundle of saved state, with kind choosing what the source is and how it is read. Kind
 * 0 hands a HostActivity to HostActivity.buildState. Kind 1 copies a ValueProvider's snapshot,
 * which maps string keys to lists, into parcelable array lists. Any other kind treats the source
 * as a StateHolder: it first writes each state flow's current value and each nested provider's
 * saved state into the holder with putValue, then packs the holder's pairs map into the bundle.
 */
package backpress;

import android.os.Bundle;
import app.common.AnswerLink;
import util.flow.FlowBase;
import util.flow.StateValueFlow;
import util.maps.MapUtils;
import util.saved.StateProvider;
import util.state.StateHolder;
import util.units.ResultFactory;
import util.values.ValueProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BundleSaver implements StateProvider {
    public final Object source;
    public final int kind;

    public BundleSaver(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Bundle saveState() {
        ArrayList arrayList;
        switch (kind) {
            case 0:
                return HostActivity.buildState((HostActivity) this.source);
            case 1:
                ValueProvider valueProvider = (ValueProvider) this.source;
                Map snapshot = valueProvider.snapshot();
                Bundle bundle = new Bundle();
                // Keys go in the order the snapshot's entry set yields them; a key with an empty
                // list still gets an empty array list.
                for (Map.Entry entry : (Set<Map.Entry>) snapshot.entrySet()) {
                    String key = (String) entry.getKey();
                    List list2 = (List) entry.getValue();
                    // putParcelableArrayList takes only an ArrayList, so an ArrayList is passed as
                    // is and any other List, such as an immutable one, is first copied into a new
                    // ArrayList.
                    if (list2 instanceof ArrayList) {
                        arrayList = (ArrayList) list2;
                    } else {
                        arrayList = new ArrayList(list2);
                    }
                    bundle.putParcelableArrayList(key, arrayList);
                }
                return bundle;
            default:
                StateHolder holder = (StateHolder) this.source;
                Iterator it = MapUtils.copyMap((LinkedHashMap) holder.stateFlows).entrySet().iterator();
                // Flows are written before providers, so if a provider saves under the same key as
                // a flow, the provider's putValue call comes later.
                while (it.hasNext()) {
                    Map.Entry entry2 = (Map.Entry) it.next();
                    String str2 = (String) entry2.getKey();
                    holder.putValue(((StateValueFlow) ((FlowBase) entry2.getValue())).getValue(), str2);
                }
                Iterator it2 = MapUtils.copyMap((LinkedHashMap) holder.providers).entrySet().iterator();
                while (it2.hasNext()) {
                    Map.Entry entry3 = (Map.Entry) it2.next();
                    String key2 = (String) entry3.getKey();
                    Object saveState = ((StateProvider) entry3.getValue()).saveState();
                    holder.putValue(saveState, key2);
                }
                // Read only after both loops have called putValue.
                LinkedHashMap linkedHashMap = (LinkedHashMap) holder.pairs;
                AnswerLink[] answerLinkArr;
                // With no pairs, a zero-length array is passed on and bundleOf receives no links.
                if (linkedHashMap.isEmpty()) {
                    answerLinkArr = new AnswerLink[0];
                } else {
                    // The LinkedHashMap's insertion order is kept: pairs {"a"=1, "b"=2} become
                    // [AnswerLink("a", 1), AnswerLink("b", 2)].
                    ArrayList arrayList2 = new ArrayList(linkedHashMap.size());
                    Iterator it3 = linkedHashMap.entrySet().iterator();
                    while (it3.hasNext()) {
                        Map.Entry entry4 = (Map.Entry) it3.next();
                        arrayList2.add(new AnswerLink((String) entry4.getKey(), entry4.getValue()));
                    }
                    answerLinkArr = (AnswerLink[]) arrayList2.toArray(new AnswerLink[0]);
                }
                return ResultFactory.bundleOf((AnswerLink[]) Arrays.copyOf(answerLinkArr, answerLinkArr.length));
        }
    }
}
