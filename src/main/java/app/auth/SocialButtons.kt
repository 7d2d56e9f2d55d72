package app.auth

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.account.SignInModel
import app.entry.CreateButton
import app.entry.draw

/** The other ways in, under the sign-in form: creating an account. */
object SocialButtons {
    /** The compiled form of row(account, modifier). */
    @JvmStatic
    fun row(account: SignInModel, modifier: Modifier?, composer: Composer, changed: Int) = draw(u0.e0_2.of(composer)) {
        CreateButton(account, modifier ?: Modifier)
    }
}
