/*
 * Splits a CharSequence lazily at each character the splitter's CharMatcher accepts, trimming
 * characters the CharTrimmer matches from both ends of every piece. hasNext computes the next
 * piece and caches it in current; next hands it over and resets state, so the following hasNext
 * computes again. Empty pieces are returned, so "a,,b" gives "a", "", "b", and limit caps how many
 * pieces are made before the last one takes the rest. Calling hasNext again while a piece is being
 * computed fails the state check.
 */
package app.text2;

import checks.Checks;

import splitconfig.SplitSettings;

import splitter.Splitter;

import states.StateOps;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SplitIterator implements Iterator {
    public String current;
    public final Splitter splitter;
    // 1 = ready, 2 = not ready, 3 = done, 4 = computing
    public int state;
    /**
     * Index where the next search starts, or -1 once the final piece has been produced.
     */
    public int offset = 0;
    public final CharTrimmer trimmer;
    /**
     * Pieces still allowed. A starting value of 0 or less moves away from 1, so no piece absorbs
     * the rest of the input.
     */
    public int limit;
    public final CharSequence input;

    public SplitIterator(Splitter splitter, SplitSettings splitSettings, CharSequence charSequence) {
        this.splitter = splitter;
        this.state = 2;
        this.trimmer = (CharTrimmer) splitSettings.trimmer;
        this.limit = splitSettings.limit;
        this.input = charSequence;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        Checks.checkState(this.state != 4);
        // Kind 0 means a piece is already waiting, kind 2 means nothing will come, and any other
        // kind computes a new piece.
        int iKind = StateOps.kind(this.state);
        if (iKind != 0) {
            if (iKind != 2) {
                // Marks the computation in progress so a hasNext call from inside it trips the
                // state check.
                this.state = 4;
                int start = this.offset;
                String next;
                while (true) {
                    int end = this.offset;
                    // An offset of -1 means the previous piece ended the input, so the iterator
                    // finishes without a piece.
                    if (end == -1) {
                        this.state = 3;
                        next = null;
                        break;
                    }
                    CharMatcher charMatcher = (CharMatcher) this.splitter.strategy;
                    CharSequence charSequence = this.input;
                    int length = charSequence.length();
                    // end may equal length. A separator in the last position therefore still
                    // yields a trailing empty piece: "a," gives "a" then "".
                    Checks.checkPositionIndex(end, length);
                    while (true) {
                        if (end >= length) {
                            end = -1;
                            break;
                        }
                        if (charMatcher.matches(charSequence.charAt(end))) {
                            break;
                        }
                        end++;
                    }
                    // With no further separator the piece runs to the end of the input and the
                    // offset is set to -1 to end iteration.
                    if (end == -1) {
                        end = charSequence.length();
                        this.offset = -1;
                    } else {
                        this.offset = end + 1;
                    }
                    int nextOffset = this.offset;
                    if (nextOffset == start) {
                        // Empty piece at the current start: step past it and search again.
                        nextOffset++;
                        this.offset = nextOffset;
                        if (nextOffset > charSequence.length()) {
                            this.offset = -1;
                        }
                        continue;
                    }
                    CharTrimmer charTrimmer;
                    while (true) {
                        charTrimmer = this.trimmer;
                        // Skips leading trim characters. The start < end bound keeps an all-trim
                        // piece empty instead of crossing end.
                        if (start >= end || !charTrimmer.matches(charSequence.charAt(start))) {
                            break;
                        }
                        start++;
                    }
                    for (; end > start && charTrimmer.matches(charSequence.charAt(end - 1)); end--) {}
                    // With limit 2 on "a,b,c", "a" drops the limit to 1, so the next piece is
                    // "b,c" rather than "b".
                    int remaining = this.limit;
                    if (remaining == 1) {
                        // The last allowed piece takes the rest of the input.
                        end = charSequence.length();
                        this.offset = -1;
                        for (; end > start && charTrimmer.matches(charSequence.charAt(end - 1)); end--) {}
                    } else {
                        this.limit = remaining - 1;
                    }
                    next = charSequence.subSequence(start, end).toString();
                    break;
                }
                this.current = next;
                // Only the exhaustion branch sets state 3; every other path leaves a piece in
                // current and becomes ready.
                if (this.state != 3) {
                    this.state = 1;
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Moving back to state 2 makes the next hasNext compute a fresh piece. Clearing current
        // stops the handed-out string from being returned twice.
        this.state = 2;
        String str = this.current;
        this.current = null;
        return str;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
