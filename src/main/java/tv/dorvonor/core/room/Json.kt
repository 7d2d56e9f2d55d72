package tv.dorvonor.core.room

import org.json.JSONObject

/** The value at [key], with a JSON null read as null. */
fun real(o: JSONObject, key: String): Any? = o.opt(key).takeIf { it != JSONObject.NULL }

@JvmName("realAt")
fun JSONObject.real(key: String): Any? = real(this, key)

fun str(o: JSONObject, key: String): String? = real(o, key) as? String

fun num(o: JSONObject, key: String): Double? = (real(o, key) as? Number)?.toDouble()
