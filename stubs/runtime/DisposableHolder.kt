// Stands for the runtime's DisposableEffect result holder: the effect's undo, run once on disposal.
package runtime

class DisposableHolder(@JvmField var onDispose: (() -> Any?)?)
