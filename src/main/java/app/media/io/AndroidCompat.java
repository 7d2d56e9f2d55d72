/*
 * Static one-line wrappers over Android and java.nio calls: loading a bundled font, casting to an
 * autofill callback, joining path parts and marking a view or its structure for autofill. They
 * share no state and can be called in any order.
 */
package app.media.io;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillManager;

import java.nio.file.Path;
import java.nio.file.Paths;

import tv.dorvonor.mobile.R;

public abstract class AndroidCompat {

  public static Typeface loadExtraBoldFont(Resources res) {
    return res.getFont(R.font.figtree_extrabold);
  }

  public static AutofillManager.AutofillCallback asAutofillCallback(Object cb) {
    return (AutofillManager.AutofillCallback) cb;
  }

  /**
   * The parameter order is the reverse of Paths.get: the remaining segments come first and the
   * leading segment second.
   */
  public static Path buildPath(String[] rest, String first) {
    return Paths.get(first, rest);
  }

  public static void setPasswordInputType(ViewStructure structure) {
    structure.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
  }

  public static void enableAutofill(View view) {
    view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
  }
}
