// Stands for Compose's Android path (AndroidPath) under its R8 name: the platform path (a) and its
// reusable matrix (d).
package r1

import android.graphics.Matrix
import android.graphics.Path

class i_2(@JvmField val a: Path = Path(), @JvmField var d: Matrix? = null)
