/*
 * Checks RatingState's polling of a title's score through CatalogueRepository against a local
 * Server, and the companion scoresById cache that a new RatingState for the same id starts from.
 * pollRating launches its work in the test's scope, so the test joins the scope's child jobs
 * before reading ratingSource.
 */
package app.browse

import app.dorvonor.actions.CatalogueRepository
import coroutines.ScopeOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import server.Server
import tv.dorvonor.core.ui.Dorvonor

class RatingPollTest {
    private val server = Server().start()
    private val repository = CatalogueRepository(Dorvonor(server.baseUrl), ScopeOwner(Dispatchers.IO))

    @After fun stop() = server.stop()

    @Test fun thePollAsksAgainWhilePendingAndTheScoreIsKeptForTheNextDetail() = runBlocking {
        // Clears the shared cache so a score kept by an earlier test can't seed the first state
        // here.
        RatingState.scoresById.clear()
        // The server answers pending at the first ask: the poll waits and asks again.
        val rating = RatingState(repository, "t-lantern", this)
        assertEquals(NoRating, rating.ratingSource.value)
        pollRating(rating)
        pollRating(rating)
        coroutineContext[kotlinx.coroutines.Job]!!.children.forEach { it.join() }
        assertEquals(ScoreState(91), rating.ratingSource.value)
        assertEquals(ScoreState(91), RatingState(repository, "t-lantern", this).ratingSource.value)
        // A title without a score.
        val none = RatingState(repository, "t-tide", this)
        pollRating(none)
        coroutineContext[kotlinx.coroutines.Job]!!.children.forEach { it.join() }
        assertEquals(ScoresMissing, none.ratingSource.value)
        assertEquals(ScoresMissing, RatingState(repository, "t-tide", this).ratingSource.value)
    }
}
