/*
 * Parcelable holder of an activity result code and an optional Intent, with a toString that names
 * the two standard codes.
 */
package app.result

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

internal class ActivityOutcome(val data: Intent?, val resultCode: Int) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resultCode)
        // A 0 or 1 flag marks whether an Intent follows, so createFromParcel reads the code, then
        // the flag, then the Intent only when the flag is 1.
        dest.writeInt(if (data == null) 0 else 1)
        data?.writeToParcel(dest, flags)
    }

    override fun toString(): String {
        // Codes other than RESULT_CANCELED and RESULT_OK print as plain numbers, so 1 prints "1".
        val codeStr = when (resultCode) {
            Activity.RESULT_CANCELED -> "RESULT_CANCELED"
            Activity.RESULT_OK -> "RESULT_OK"
            else -> resultCode.toString()
        }

        return "ActivityResult{" +
                "resultCode=" +
                codeStr +
                ", data=" +
                data +
                '}'
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityOutcome> = object : Parcelable.Creator<ActivityOutcome> {
            override fun createFromParcel(p: Parcel): ActivityOutcome {
                val resultCode = p.readInt()
                val data: Intent? = if (p.readInt() == 0) {
                    null
                } else {
                    // The Intent was written with its own writeToParcel, so it is read back
                    // directly through Intent.CREATOR.
                    Intent.CREATOR.createFromParcel(p)
                }
                return ActivityOutcome(data, resultCode)
            }

            override fun newArray(size: Int): Array<ActivityOutcome?> {
                return arrayOfNulls(size)
            }
        }
    }
}
