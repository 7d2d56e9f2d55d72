// Stands for kotlin.Pair under a descriptive name; the same pair as u8.g_2.
package app.common

class AnswerLink(first: Any?, second: Any?) : u8.g_2(first, second) {
    val first: Any? get() = i
    val second: Any? get() = j
}
