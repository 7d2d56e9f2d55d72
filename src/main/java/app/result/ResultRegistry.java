/*
 * Keeps string-keyed result bookkeeping: request codes map to keys, keys map to callbacks, and
 * delivered outcomes are kept in a Bundle. onActivityResult resolves the key for a request code
 * and records the outcome under that key.
 */
package app.result;

import helpers.StringBuilders;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public abstract class ResultRegistry {
    public final LinkedHashMap launchedKeys = new LinkedHashMap();
    public final LinkedHashMap pendingResults;
    public final Bundle savedState;
    public final ArrayList<String> keyToResult;
    public final LinkedHashMap requestCodeToKey = new LinkedHashMap();
    public final transient LinkedHashMap keyToCallback = new LinkedHashMap();

    public ResultRegistry() {
        new LinkedHashMap();
        ArrayList<String> arrayList = new ArrayList<>();
        this.keyToResult = arrayList;
        this.pendingResults = new LinkedHashMap();
        this.savedState = new Bundle();
    }

    public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        String key = (String) this.requestCodeToKey.get(Integer.valueOf(requestCode));
        // An unknown request code is reported as not handled and leaves every map and the Bundle
        // untouched.
        if (key == null) {
            return false;
        }
        StringBuilders.check(this.keyToCallback.get(key));
        // The key is removed from pendingResults, and its ActivityOutcome (the intent and result
        // code) replaces any earlier value stored under that key in savedState.
        this.pendingResults.remove(key);
        this.savedState.putParcelable(key, new ActivityOutcome(data, resultCode));
        return true;
    }
}
