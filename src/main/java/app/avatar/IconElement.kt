package app.avatar

/** One path of an icon that Icons.createIcon builds. */
sealed interface IconElement

/** A solid path; [filled] picks the even-odd fill rule. */
class LocalDescriptionCallback @JvmOverloads constructor(@JvmField val pathData: String, @JvmField val filled: Boolean = false) : IconElement

/** An outlined path [strokeWidth] wide. */
class SettingsComponents @JvmOverloads constructor(@JvmField val pathData: String, @JvmField val strokeWidth: Float = 2f) : IconElement

/** A path filled with its own [color]. */
class ProgressTask(@JvmField val pathData: String, @JvmField val color: Long) : IconElement
