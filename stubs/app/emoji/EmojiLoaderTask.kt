// Stands for emoji2's default config loader task (TaskRunnable kind 0): the context it loads for.
package app.emoji

import android.content.Context

class EmojiLoaderTask(@JvmField val context: Context)
