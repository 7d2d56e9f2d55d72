// Stands for kotlin.Lazy under a descriptive name (the same type as u8.k). A Value that is not a lazy
// delegate holds its value from the start.
package app.common

interface Value : u8.k {
    override fun isInitialized(): Boolean = true
}
