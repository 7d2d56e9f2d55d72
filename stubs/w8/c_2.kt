// Stands for a composable under its R8 name that takes the validation patterns with a count and two
// texts (which one is unsure; nothing builds its restart lambda, ComposeSlotLambda's last kind), plain.
package w8

object c_2 {
    @JvmStatic fun m(patterns: app.constants.KeyedValue, first: String, second: String, composer: u0.e0_2, changed: Int) {}
}
