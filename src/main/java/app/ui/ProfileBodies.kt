package app.ui

import androidx.compose.runtime.MutableState
import app.avatar.AvatarCatalog
import app.browse.BrowseHelper
import app.browse.Palette
import app.browse.ProfileDiff
import app.browse.ProfileDraft
import app.browse.ProfileEditorModel
import app.browse.deleteProfile
import app.gate.ProfileActionCoroutine
import java.util.regex.Pattern
import repo.AccountRepository
import tv.dorvonor.core.net.AccountProfilesApi
import tv.dorvonor.core.net.Avatar
import tv.dorvonor.core.net.Look
import tv.dorvonor.core.net.LookPatch
import tv.dorvonor.core.net.Msg
import tv.dorvonor.core.net.Profile
import tv.dorvonor.mobile.R

// The profile editor's cases of the lambda groups TaskLambda (5, 6, 11) and PlayerActionRef (17, 18,
// 19), moved here so that they build ahead of the groups; the groups hand those cases on to these.

/** TaskLambda kind 5: the profile's new look. */
internal fun setProfileLook(repository: AccountRepository, profileId: String, patch: LookPatch): Look {
        return (repository.accounts as AccountProfilesApi).setLook(profileId, patch)
}

/** TaskLambda kind 6: the renamed profile. */
internal fun renameProfile(repository: AccountRepository, profile: Profile, name: String): Profile {
        return (repository.accounts as AccountProfilesApi).renameProfile(profile, name)
}

/** TaskLambda kind 11: an avatar tile's tap, naming the avatar in [label]. */
internal fun pickAvatar(avatar: Avatar, controller: ProfileEditorModel, label: MutableState<Any?>) {
        (label).value = avatar.displayName
        // Picking the avatar already in the draft clears it; otherwise the avatar's colour is
        // used, falling back to the draft's colour when it is null.
        val draft =
          if (controller.draft().avatarId == avatar.id) {
            controller.draft().copy(avatarId = null)
          } else {
            val current = controller.draft()
            val id = avatar.id
            val bgColor = avatar.bgColor
            current.copy(avatarId = id, avatarColor = bgColor ?: controller.draft().avatarColor)
          }
        controller.draftState.value = draft
}

/** PlayerActionRef kind 17: deletes the open profile. */
internal fun deleteOpenProfile(model: ProfileEditorModel) {
                val profile: Profile? = model.profile()
                // Runs only with a loaded profile and no task in progress. The stale error is
                // cleared before starting.
                if (profile != null && !model.isBusy()) {
                    model.setError(null)
                    model.runTask { deleteProfile(model, profile) }
                }
}

/** PlayerActionRef kind 18: closes the editor. */
internal fun closeEditor(model: ProfileEditorModel) {
                (model).close()
}

/** PlayerActionRef kind 19: checks the draft and saves what changed. */
internal fun saveOpenProfile(model: ProfileEditorModel) {
                // Ignored while busy, so a save can't be queued twice.
                if (!model.isBusy()) {
                    model.setError(null)
                    model.setNotice(null)
                    val draft: ProfileDraft = model.draft()
                    val color = draft.avatarColor
                    // Trimmed before the length check, so "  Ann " counts as 3 characters.
                    val name = draft.name.trim().toString()
                    // The name must be 1..40 characters without control characters;
                    // avatar, color and region must be known or well-formed values.
                    val msg: Msg? = run validate@{
                        if (name.length != 0 && name.length <= 40) {
                            for (i in 0 until name.length) {
                                val ch = name[i]
                                // Rejects U+0000 to U+001F and DEL (U+007F).
                                if (ch < ' ' || ch == '\u007f') {
                                    return@validate Msg(R.string.pkga_profile_name)
                                }
                            }
                            val avatar = draft.avatarId
                            if (avatar != null && !AvatarCatalog.avatarNames.contains(avatar)) {
                                return@validate Msg(R.string.pkga_profile_input)
                            }
                            if (color != null) {
                                // Needs '#' plus exactly six hex digits in either case. "#1A2b3C"
                                // passes; "#123" and "1A2B3C" fail.
                                val pattern = Pattern.compile("^#[0-9a-fA-F]{6}$")
                                if (!pattern.matcher(color).matches()) {
                                    return@validate Msg(R.string.pkga_profile_input)
                                }
                            }
                            val theme = draft.homeRegion
                            if (theme != null && !Palette.countryCodes.contains(theme)) {
                                return@validate Msg(R.string.pkga_profile_input)
                            }
                            return@validate null
                        }
                        // Reached when the trimmed name is empty or longer than 40 characters.
                        Msg(R.string.pkga_profile_name)
                    }
                    if (msg != null) {
                        model.setError(msg)
                    } else {
                        val profile: Profile? = model.profile()
                        val changes: ProfileDiff? =
                            if (profile != null) BrowseHelper.diffProfile(profile, model.draft()) else null
                        // With nothing changed, the editor closes without saving.
                        if (changes != null && !changes.nameChanged && !changes.lookChanged && !changes.regionChanged) {
                            model.close()
                        } else {
                            // The draft is read again so the save gets the current draft.
                            val latest = model.draft()
                            model.runTask(ProfileActionCoroutine(latest, profile, model, 3))
                        }
                    }
                }
}
