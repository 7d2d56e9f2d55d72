// Stands for the profile editor's save, BrowseHelper.updateProfile (create) and saveProfileChanges
// (update) in src/main/java/app/browse/BrowseHelper.kt, which is out of the build with the editor
// (its account actions and avatar catalogue). Join ProfileSaver to them and delete this file when
// BrowseHelper.kt comes in; until then a save fails.
package browse

import app.api.ApiHolder
import app.browse.ProfileDraft
import tv.dorvonor.core.net.Profile

object ProfileSaver {
    suspend fun create(api: ApiHolder, draft: ProfileDraft): Profile = throw UnsupportedOperationException("the profile editor's save is not in the build")

    suspend fun update(api: ApiHolder, profile: Profile, draft: ProfileDraft): Profile = throw UnsupportedOperationException("the profile editor's save is not in the build")
}
