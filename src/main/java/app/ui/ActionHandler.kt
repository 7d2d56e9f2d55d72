/*
 * Renders one of a fixed set of UI pieces for a stored tag, or builds a list key from that tag.
 * The branch is fixed by the type given at construction. Each call2 casts its arguments to what
 * that branch needs and forwards the tag. The caller must pass a Composer as arg1 for every type
 * except 6, and type 16 also needs an Int in arg2.
 */
package app.ui

import android.support.v4.media.session.SocialScreens
import app.action.Action2
import app.feed.MediaComposables
import app.people.showPersonDetail
import app.people.showPersonName
import app.results.ResultFactory
import app.search.showSearchHeader
import app.search.showSearchResults
import app.settings.SettingsSamples
import app.settings.SettingsUi as SettingsScreens
import app.video.YoutubeThumbnail
import app.widgets.TextWidgets
import flow.state.Composer
import flow.state.ComposerKt
import tv.dorvonor.core.net.Item

class ActionHandler(
	private val tag: String,
	private val type: Int
) : Action2 {
	/**
	 * Rendering branches return Unit after their call, and only type 6 returns a value; an
	 * argument of the wrong type makes its cast throw.
	 */
	override fun call2(arg1: Any?, arg2: Any?): Any {
		when (type) {
			0 -> {
				val converter = arg1 as Composer
				val flags = ComposerKt.updateChangedFlags(1)
				showLinkStatus(tag, converter, flags)

				return Unit
			}

			1 -> {
				val converter = arg1 as Composer
				// Unlike the other rendering branches, this one passes 49 to updateChangedFlags
				// instead of 1.
				val flags = ComposerKt.updateChangedFlags(49)
				TextWidgets.label(tag, converter, flags)

				return Unit
			}

			2 -> {
				val converter = arg1 as Composer
				val flags = ComposerKt.updateChangedFlags(1)
				ResultFactory.primaryText(tag, converter, flags)

				return Unit
			}

			3 -> {
				val converter = arg1 as Composer
				val flags = ComposerKt.updateChangedFlags(1)
				ResultFactory.secondaryText(tag, converter, flags)

				return Unit
			}

			4 -> {
				val converter = arg1 as Composer
				val flags = ComposerKt.updateChangedFlags(1)
				ResultFactory.hintText(tag, converter, flags)

				return Unit
			}

			5 -> {
				val converter = arg1 as Composer
				val flags = ComposerKt.updateChangedFlags(1)
				MediaComposables.ListSection(tag, converter, flags)

				return Unit
			}

			6 -> {
				val index = arg1 as Int
				val setName = arg2 as List<*>
				// Builds the key from the tag, the index and the id of the first list element: tag
				// "row", index 3 and first id 42 give "row-3-42". An empty list makes first()
				// throw NoSuchElementException, and a first element that is not an Item fails the
				// cast.
				return "$tag-$index-${(setName.first() as Item).id}"
			}

			7 -> {
				val converter = arg1 as Composer
				val flags = ComposerKt.updateChangedFlags(1)
				MediaComposables.CaptionText(tag, converter, flags)

				return Unit
			}

			8 -> {
				val converter = arg1 as Composer
				val flags = ComposerKt.updateChangedFlags(1)
				SocialScreens.actionButton(tag, converter, flags)

				return Unit
			}

			9 -> {
				val converter = arg1 as Composer
				val flags = ComposerKt.updateChangedFlags(1)
				SocialScreens.listHeader(tag, converter, flags)

				return Unit
			}

			10 -> {
				val converter = arg1 as Composer
				val flags = ComposerKt.updateChangedFlags(1)
				SocialScreens.listHeader(tag, converter, flags)

				return Unit
			}

			11 -> {
				val converter = arg1 as Composer
				val flags = ComposerKt.updateChangedFlags(1)
				SettingsScreens.caption(tag, converter, flags)

				return Unit
			}

			12 -> {
				val converter = arg1 as Composer
				val flags = ComposerKt.updateChangedFlags(1)
				SettingsSamples.sizeSample(tag, converter, flags)

				return Unit
			}

			13 -> {
				val converter = arg1 as Composer
				val flags = ComposerKt.updateChangedFlags(1)
				showPersonName(tag, converter, flags)

				return Unit
			}

			14 -> {
				val converter = arg1 as Composer
				val flags = ComposerKt.updateChangedFlags(1)
				showPersonDetail(tag, converter, flags)

				return Unit
			}

			15 -> {
				val converter = arg1 as Composer
				val flags = ComposerKt.updateChangedFlags(1)
				showSearchHeader(tag, converter, flags)

				return Unit
			}

			16 -> {
				val converter = arg1 as Composer
				val changed = arg2 as Int
				// Only the low two bits of changed are tested: with changed = 2, shouldExecute
				// gets 0 and false. When it returns true, the header is drawn with flags 0 rather
				// than derived flags.
				if (converter.shouldExecute(changed and 1, (changed and 3) != 2)) {
					showSearchHeader(tag, converter, 0)
				} else {
					// Otherwise the composer skips the rest of the current group instead of
					// drawing anything.
					converter.skipToGroupEnd()
				}

				return Unit
			}

			17 -> {
				val converter = arg1 as Composer
				val flags = ComposerKt.updateChangedFlags(1)
				showSearchResults(tag, converter, flags)

				return Unit
			}

			else -> {
				// Every type not matched above, including negative values and anything from 18 up,
				// shows the thumbnail.
				val converter = arg1 as Composer
				val flags = ComposerKt.updateChangedFlags(1)
				YoutubeThumbnail(tag, converter, flags)

				return Unit
			}
		}
	}

	// The middle argument is not used.
	constructor(tag: String, unusedFlag: Int, type: Int) : this(tag, type)
}
