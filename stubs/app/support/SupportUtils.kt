// Stands for emoji2's DefaultEmojiCompatConfig.create (TaskRunnable kind 0): emoji2 is an Android
// library that is not served here and no font provider exists, so no config is made.
package app.support

import android.content.Context
import app.tasks.FontMetadataLoader

class EmojiConfig(@JvmField val loader: FontMetadataLoader)

object SupportUtils {
    @JvmStatic fun createEmojiConfig(context: Context): EmojiConfig? = null
}
