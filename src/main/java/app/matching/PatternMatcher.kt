package app.matching

/**
 * The input that [MatchIterator] splits: ranges from [startIndex] between the matches that [getNextMatch]
 * finds (start index and length of a match), at most [limit] ranges when [limit] is positive.
 */
class PatternMatcher(
    val input: CharSequence,
    val startIndex: Int,
    val limit: Int,
    private val getNextMatch: CharSequence.(currentIndex: Int) -> Pair<Int, Int>?
) {
    fun nextMatch(input: CharSequence, currentIndex: Int): Pair<Int, Int>? = input.getNextMatch(currentIndex)
}
