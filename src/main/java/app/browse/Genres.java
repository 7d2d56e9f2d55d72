/*
 * Two fixed maps from integer genre id to lowercase label, built with MapsKt.mapOf from AnswerLink
 * pairs. They are typed as Object, so readers must cast them. Some ids, such as 16 for animation,
 * appear in both maps, while action, sci-fi and war use a different id in each.
 */
package app.browse;

import app.collections.MapsKt;
import app.common.AnswerLink;

/**
 * TMDB genre ids mapped to labels. Movie and TV genre ids differ, so each
 * kind has its own map.
 */
public abstract class Genres {
    /**
     * Seventeen movie entries, including adventure, fantasy, history, horror, romance and
     * thriller, none of which appears in the TV map.
     */
    public static final Object movieGenres = MapsKt.mapOf(
            new AnswerLink(28, "action"),
            new AnswerLink(12, "adventure"),
            new AnswerLink(16, "animation"),
            new AnswerLink(35, "comedy"),
            new AnswerLink(80, "crime"),
            new AnswerLink(99, "documentary"),
            new AnswerLink(18, "drama"),
            new AnswerLink(10751, "family"),
            new AnswerLink(14, "fantasy"),
            new AnswerLink(36, "history"),
            new AnswerLink(27, "horror"),
            new AnswerLink(9648, "mystery"),
            new AnswerLink(10749, "romance"),
            new AnswerLink(878, "sci-fi"),
            new AnswerLink(53, "thriller"),
            new AnswerLink(10752, "war"),
            new AnswerLink(37, "western")
    );

    /**
     * Thirteen TV entries. reality-tv and talk-show exist only here, and a movie id such as 878
     * finds no sci-fi entry in this map.
     */
    public static final Object tvGenres = MapsKt.mapOf(
            new AnswerLink(10759, "action"),
            new AnswerLink(16, "animation"),
            new AnswerLink(35, "comedy"),
            new AnswerLink(80, "crime"),
            new AnswerLink(99, "documentary"),
            new AnswerLink(18, "drama"),
            new AnswerLink(10751, "family"),
            new AnswerLink(9648, "mystery"),
            new AnswerLink(10764, "reality-tv"),
            new AnswerLink(10765, "sci-fi"),
            new AnswerLink(10767, "talk-show"),
            new AnswerLink(10768, "war"),
            new AnswerLink(37, "western")
    );
}
