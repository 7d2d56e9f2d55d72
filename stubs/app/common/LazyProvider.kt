// Stands for kotlin.Lazy under a descriptive name (app.common.Value, u8.k); util.CoreUtils.lazy makes
// one over kotlin's lazy().
package app.common

interface LazyProvider : Value
