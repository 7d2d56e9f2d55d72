package tv.dorvonor.core.net

private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")

/** Whether [email] looks like an e-mail address: something, @, a domain with a dot; no spaces. */
fun validEmail(email: String): Boolean = EMAIL.matches(email)

/** Whether [pin] is a profile PIN: four digits. */
fun validPin(pin: String): Boolean = pin.length == 4 && pin.all { it in '0'..'9' }
