package cache

import android.content.res.Resources

/**
 * Pairs a theme with a resource id.
 */
data class ThemeKey(val theme: Resources.Theme, val id: Int) {

    /**
     * Equality comes from both theme and id; this only changes the printed form.
     */
    override fun toString(): String = "Key(theme=$theme, id=$id)"
}
