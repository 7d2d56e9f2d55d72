// Stands for Compose's SaveableStateRegistry as backpress.BundleSaver saves it: snapshot() is
// performSave, the saved values by key.
package util.values;

import java.util.Map;

public interface ValueProvider {
    Map snapshot();
}
