/*
 * Holds the regular expressions used for input checks, built once when the class loads.
 */
package app.constants;

import app.text3.RegexPattern;

public final class ValidationPatterns {
    public static final ValidationPatterns INSTANCE;
    public static final RegexPattern LIST_PATTERN;
    public static final RegexPattern SLUG_PATTERN;
    public static final RegexPattern TMDB_ID_PATTERN;
    public static final RegexPattern TOKEN_PATTERN;

    static {
        INSTANCE = new ValidationPatterns();
        // "tt" followed by 5 to 10 digits, so "tt12345" matches and "tt1234" does not.
        TMDB_ID_PATTERN = new RegexPattern("^tt\\d{5,10}$");
        // A kind, a dot, then a category or "genre:" with 1 to 6 digits, such as "tv.genre:18".
        LIST_PATTERN = new RegexPattern("^(movie|tv|mixed)\\.(popular|local|lang|top|new|genre:\\d{1,6})$");
        // Between 1 and 40 lowercase letters, digits or hyphens, never starting or ending with a
        // hyphen.
        SLUG_PATTERN = new RegexPattern("^[a-z0-9](?:[a-z0-9-]{0,38}[a-z0-9])?$");
        // Between 16 and 128 letters, digits, underscores or hyphens.
        TOKEN_PATTERN = new RegexPattern("^[A-Za-z0-9_-]{16,128}$");
    }
}
