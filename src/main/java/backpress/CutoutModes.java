/*
 * Helpers that overwrite, in place, the display cutout mode field of the layout params passed in,
 * each with its own fixed value of 1 or 3.
 */
package backpress;

import android.view.WindowManager;

public abstract class CutoutModes {
    public static void setCutoutShortEdges(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 1;
    }

    public static void setCutoutAlways(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 3;
    }
}
