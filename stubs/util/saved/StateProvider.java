// Stands for androidx.savedstate's SavedStateRegistry.SavedStateProvider (its Android form, a Bundle).
package util.saved;

import android.os.Bundle;

public interface StateProvider {
    Bundle saveState();
}
