/*
 * Acts as one callback whose job depends on captureCount: 0 starts watching a room tied to a
 * lifecycle owner, 1 places measured box children, and any other value fills a lazy grid. The six
 * captured arguments change meaning per branch and are cast on every call. In the grid path, the
 * model's items are filtered by the current selection and sorted by its sort key. They are then
 * emitted as a header followed by exactly one of a failure item, an empty item or a single
 * interval holding every remaining entry.
 */
package app.ui

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import app.action.Action1
import app.browse.AvatarPickerModel
import app.browse.BrowseHelper
import app.browse.FailureResult
import app.browse.SortComparator as FieldComparator
import app.browse.FieldComparator as FieldSelector
import app.browse.FilterSelection
import app.browse.FilterLabels as Filters
import app.browse.LoadState
import app.browse.SavedItem
import app.compare.SelectorComparator
import app.entry.DetailListContent
import app.feed.ListItemAccessor
import app.layout.ScaleInfo
import app.gate.ResultHandler
import app.dorvonor.actions.RoomController
import app.settings.HeaderContentType
import app.settings.GridParts as SettingsScreens
import app.textmatch.TextMatch
import flow.box.BoxMeasurePolicy
import flow.box.BoxPlacement
import flow.common.IndexLambda
import flow.grid.GridInterval
import flow.grid.GridScope
import flow.lambda.ComposableBlock
import flow.layout.Measurable
import flow.layout.MeasureScope
import flow.layout.Placeable
import flow.layout.PlacementScope
import flow.snapshot.SnapshotState
import flow.state.BooleanState
import flow.state.MutableValue
import kotlin.jvm.internal.Ref

class ComposeBlock(
	private val arg1: Any?,
	private val arg2: Any?,
	private val arg3: Any?,
	private val arg4: Any?,
	private val arg5: Any?,
	private val arg6: Any?,
	private val captureCount: Int
) : Action1 {

	override fun invoke(value: Any?): Any {
		when (captureCount) {
			0 -> {
				val activeState = arg4 as BooleanState
				// The active flag is read through a lambda, so each check sees activeState's value
				// at that moment; arg3 must be non-null or the !! throws.
				val updateCallback = RoomUpdateCallback(1, arg5 as Activity, arg6 as MutableValue)
				// The lifecycle observer and the room's watchers, undone together by the effect.
				val undo = watchRoom(arg1 as LifecycleOwner, arg2 as RoomController, arg3!!, { activeState.value as Boolean }, arg5) { updateCallback.invoke() }
				return undoEffect(undo)
			}

			1 -> {
				val placeables = arg1 as Array<Placeable?>
				val measurables = arg2 as List<*>
				val measureScope = arg3 as MeasureScope
				val boxWidth = arg4 as Ref.IntRef
				val boxHeight = arg5 as Ref.IntRef
				val policy = arg6 as BoxMeasurePolicy
				val placementScope = value as PlacementScope

				var index = 0
				// placeables and measurables are walked in parallel by one index, so measurables
				// needs at least as many elements as placeables. A null placeable fails the cast,
				// and the box size is read from the shared IntRef holders as they stand now.
				for (placeable in placeables) {
					BoxPlacement.place(
						placementScope,
						placeable as Placeable,
						measurables[index] as Measurable,
						measureScope.layoutDirection,
						boxWidth.element,
						boxHeight.element,
						policy.alignment
					)
					index++
				}
				return Unit
			}

			else -> {
				// These bare casts let later uses of arg1, arg4 and arg6 see their concrete types.
				arg1 as AvatarPickerModel
				val state = arg2 as LoadState
				val currentScale = arg3 as ScaleInfo
				arg4 as Filters
				val snapshot = arg5 as SnapshotState
				arg6 as ResultHandler
				val gridScope = value as GridScope

				val headerType = HeaderContentType(1)
				val headerContent = QuadLambda(currentScale, arg1, arg4, snapshot, 5)
				GridScope.item(gridScope, "head", headerType, ComposableBlock(1861458462, true, headerContent))

				val items = arg1.items()
				val selection = arg1.filterState.value as FilterSelection
				val watchedKeys = arg1.watchedState.value as Set<*>
				val watchFilter = selection.watched
				val category = selection.category
				val genre = selection.genre
				val type = selection.type
				val keyComparator = FieldComparator(3, FieldSelector(4))
				val titleComparator = FieldComparator(4, FieldSelector(5))

				// Keep items matching the selected type, genre, category and watched state.
				val filtered = ArrayList<Any?>()
				for (element in items) {
					val saved = element as SavedItem
					// The value "__all__" turns off the type, genre and category tests; an item
					// with no title or no genres is dropped whenever a genre is chosen.
					if (type == "__all__" || saved.entry.type == type) {
						if (genre != "__all__") {
							val genres = saved.title?.item?.genres ?: emptyList()
							if (genres.none { TextMatch.matches(it, genre) }) {
								continue
							}
						}
						if (category == "__all__" || BrowseHelper.categoryOf(saved) == category) {
							// With "all" every item passes, and "watched" keeps items whose
							// "type:id" key is in the watched set; any other value keeps the rest.
							// For type movie, id 7 and a set holding "movie:7", filter "unwatched"
							// gives false != true, so that item is skipped.
							if (watchFilter != "all" &&
								(watchFilter == "watched") != watchedKeys.contains("${saved.entry.type}:${saved.entry.id}")
							) {
								continue
							}
							filtered.add(element)
						}
					}
				}

				// Any sort value other than the three named ones falls to the last order, built
				// like "added_asc" but with FieldSelector(7).
				val sorted = when (selection.sort) {
					"added_asc" -> filtered.sortedWith(SelectorComparator(FieldSelector(6), keyComparator))
					"title_desc" -> filtered.sortedWith(titleComparator.reversed())
					"title_asc" -> filtered.sortedWith(titleComparator)
					else -> filtered.sortedWith(SelectorComparator(FieldSelector(7), keyComparator))
				}

				// A failure state wins over both other cases, even when filtered items exist.
				if (state is FailureResult) {
					val failedType = IndexLambda(25)
					val failedContent = ComposeLambda2(9, state, arg1)
					GridScope.item(gridScope, "failed", failedType, ComposableBlock(-60281962, true, failedContent))
				} else if (sorted.isEmpty()) {
					GridScope.item(gridScope, "empty", IndexLambda(26), SettingsScreens.emptyContent)
				} else {
					val contentType = IndexLambda(27)
					val size = sorted.size
					val keys = PairLambda(15, contentType, sorted)
					val coroutineScope = ListItemAccessor(5, sorted)
					val content = DetailListContent(sorted, arg1, arg6, 3)
					val block = ComposableBlock(-1117249557, true, content)
					// All sorted entries go into one interval sized by their count, with keys and
					// content both drawn from the same sorted list.
					gridScope.intervals.add(size, GridInterval(keys, GridScope.DEFAULT_SPAN, coroutineScope, block))
				}
				return Unit
			}
		}
	}
}
