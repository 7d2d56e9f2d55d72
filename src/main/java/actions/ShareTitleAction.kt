package actions

import android.content.Context
import android.content.Intent
import tv.dorvonor.core.net.Title

/** The detail's share button: [title]'s name and year to another app, through the chooser headed [chooserTitle]. */
class ShareTitleAction(private val scope: Any?, private val context: Context, private val title: Title, private val chooserTitle: String) : j9.a_2 {
    override fun invoke() {
        val item = title.item
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, item.name)
            .putExtra(Intent.EXTRA_TEXT, if (item.releaseInfo.isEmpty()) item.name else "${item.name} (${item.releaseInfo})")
        context.startActivity(Intent.createChooser(send, chooserTitle))
    }
}
