// Stands for androidx.fragment's FragmentManager, the owner of a back callback; no fragments here.
package app.ui2;

public interface FragmentHost {
}
