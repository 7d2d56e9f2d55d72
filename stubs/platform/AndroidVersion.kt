// Stands for the Android SDK check of kotlin.internal.PlatformImplementations: SDK_INT is
// android.os.Build.VERSION.SDK_INT where that class exists, else null.
package platform

object AndroidVersion {
    @JvmField val SDK_INT: Int? =
        runCatching { Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as Int }.getOrNull()
}
