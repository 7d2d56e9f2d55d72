package tv.dorvonor.core.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView

/** Puts a title's poster on a view; the server serves no images, so it is a plain placeholder. */
object PosterLoader {
    /** Skips a view since bound to another poster (its tag is not [key]); [fade] fades it in. */
    @JvmStatic
    fun applyPoster(view: ImageView, key: String, bitmap: Bitmap?, fade: Boolean) {
        if (view.tag != null && view.tag != key) return
        view.setImageDrawable(ColorDrawable(Color.DKGRAY))
        if (fade) {
            view.alpha = 0f
            view.animate().alpha(1f).start()
        }
    }
}
