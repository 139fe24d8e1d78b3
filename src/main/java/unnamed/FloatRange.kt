/*
 * Float counterpart of DoubleRange: it is empty when start <= endInclusive is false, including for
 * NaN, and all empty instances are equal and hash to -1.
 */
package unnamed

private class FloatRange(override val start: Float, override val endInclusive: Float) : ClosedNumberRange<Float> {
    override fun equals(other: Any?): Boolean {
        return other is FloatRange && (isEmpty() && other.isEmpty() ||
                start == other.start && endInclusive == other.endInclusive)
    }

    override fun hashCode(): Int {
        return if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()
    }

    override fun toString(): String {
        return "$start..$endInclusive"
    }

    fun isEmpty(): Boolean = !(start <= endInclusive)
}
