/*
 * Closed range of Doubles that is empty whenever start <= endInclusive is false, which includes
 * NaN bounds; every empty range equals any other empty DoubleRange and hashes to -1.
 */
package unnamed

private class DoubleRange(override val start: Double, override val endInclusive: Double) : ClosedNumberRange<Double> {
    override fun equals(other: Any?): Boolean {
        return other is DoubleRange && (isEmpty() && other.isEmpty() ||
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
