// Stands for androidx.savedstate's SavedStateProvider under its R8 name (util.saved.StateProvider).
package backpress

typealias f_2 = util.saved.StateProvider
