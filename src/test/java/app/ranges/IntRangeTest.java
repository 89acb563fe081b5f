/*
 * Checks the int range and progression types: membership, equality, hash and text of ranges,
 * downTo, stepped progressions that end on the last reached value, and the maxOf and minOf
 * helpers. list() drains any progression into a list, so whole sequences can be compared.
 */
package app.ranges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class IntRangeTest {
    private static List<Integer> list(Iterable<Integer> progression) {
        List<Integer> values = new ArrayList<>();
        progression.forEach(values::add);
        return values;
    }

    @Test
    public void rangeContainsEqualsAndIterates() {
        IntRange range = new IntRange(1, 4);
        assertTrue(range.contains(1) && range.contains(4));
        assertFalse(range.contains(0) || range.contains(5));
        // Both ranges are empty, and empty ranges compare equal whatever their bounds.
        assertEquals(new IntRange(3, 1), new IntRange(9, 2));
        assertNotEquals(new IntRange(1, 3), range);
        // An empty range hashes to -1, whatever its bounds.
        assertEquals(-1, new IntRange(5, 0).hashCode());
        // 35 is 31 * 1 + 4 for the range 1..4.
        assertEquals(35, range.hashCode());
        assertEquals("1..4", range.toString());
        assertEquals(List.of(1, 2, 3, 4), list(range));
        // An upper bound below the lower one yields no values.
        assertEquals(List.of(), list(new IntRange(1, 0)));
    }

    @Test
    public void downToStepsBackToTheLastReachedValue() {
        assertEquals(List.of(5, 4, 3), list(RangesKt.downTo(5, 3)));
        assertTrue(RangesKt.downTo(3, 5).isEmpty());
        IntProgression odd = IntProgression.Companion.fromClosedRange(1, 8, 3);
        // 8 is not reached from 1 by 3, so the last element is 7.
        assertEquals(7, odd.getLast());
        assertEquals(List.of(1, 4, 7), list(odd));
        // maxOf(2, 3) is 3 and minOf(0, 1) is 0.
        assertEquals(3, RangesKt.maxOf(2, 3) + RangesKt.minOf(0, 1));
    }
}
