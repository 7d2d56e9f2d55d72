// Stands for Compose Android's typeface result link, plain: a result chained to the previous one;
// its value is the result's.
package app.typeface

class TypefaceLink(val result: Any, val previous: Any?) {
    val value: Any? get() = (result as? androidx.compose.runtime.State<*>)?.value
}
