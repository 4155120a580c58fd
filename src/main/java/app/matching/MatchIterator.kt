package app.matching

class MatchIterator(private val matcher: PatternMatcher) : Iterator<IntRange> {
    /** number of ranges produced so far, checked against the limit */
    private var counter: Int = 0
    /**
     * Initially: -1
     * - found range:    1
     * - end of input: 0
     */
    private var state: Int = -1
    /** last range found */
    private var pendingRange: IntRange? = null
    /** start index for range being searched */
    private var matchStart = matcher.startIndex.coerceIn(0, matcher.input.length)
    /**
     * start index for search next range
     * negative value indicates pattern cannot more match
     */
    private var searchPos: Int = matchStart

    private fun calcNextRange() {
        if (searchPos < 0) {
            state = 0
            pendingRange = null
            return
        }

        var searchNext = true
        if (matcher.limit > 0) {
            counter += 1
            // With a positive limit, the limit-th range is the unsplit rest of the input. A limit
            // of zero or less means no bound.
            if (counter >= matcher.limit)
                searchNext = false
        }

        var r = if (searchNext && searchPos <= matcher.input.length)
            matcher.nextMatch(matcher.input, searchPos)
        else
            null

        if (r != null) {
            val mr = r
            pendingRange = matchStart until mr.first
            matchStart = mr.first + mr.second
            // A zero-length match would be found again at the same place, so the search steps one
            // index on, while the next range still starts at the match.
            searchPos = matchStart + if (mr.second == 0) 1 else 0
        } else {
            // This is the tail range. For example, "a,b" split on "," gives 0 until 1, then 2..2.
            pendingRange = matchStart .. matcher.input.lastIndex
            searchPos = -1
        }
        state = 1
    }

    fun nextRange(): IntRange {
        if (state == -1)
            calcNextRange()
        if (state == 0) // if not found!
            throw NoSuchElementException()
        val r = pendingRange as IntRange
        pendingRange = null
        state = -1
        return r
    }

    override fun hasNext(): Boolean {
        if (state == -1)
            calcNextRange()
        return state == 1
    }

    override fun next() = nextRange()
}
