/*
 * Describes an arithmetic run of ints that starts at a first value and moves by a fixed step, and
 * iterates over it. The constructor fixes first, last and step once, and snaps the stored end onto
 * the last value the step really reaches. isEmpty and the iterator read only those three fields.
 */
package app.ranges;

import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class IntProgression implements Iterable<Integer> {
    public static final Companion Companion = new Companion(null);
    private final int first;
    private final int last;
    private final int step;

    public IntProgression(int start, int endInclusive, int step) {
        this.first = start;
        // last is not endInclusive but the last value actually reached. For 1 to 8 by 3 it is 7. A
        // zero step throws here.
        this.last = RangeUtilsBase.getProgressionLastElement(start, endInclusive, step);
        this.step = step;
    }

    public final int getFirst() {
        return first;
    }

    public final int getLast() {
        return last;
    }

    public boolean isEmpty() {
        // A run that points the wrong way is empty. With step 1, first 3 and end 1, last stays 1,
        // and 3 > 1.
        return step > 0 ? first > last : first < last;
    }

    /**
     * Hands the snapped first, last and step to IntRangeIterator, so iteration stops exactly on
     * last.
     */
    @Override
    public Iterator<Integer> iterator() {
        return new IntRangeIterator(first, last, step);
    }

    public static final class Companion {
        /**
         * Both constructors leave the Companion without state; fromClosedRange only forwards to
         * the IntProgression constructor.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        private Companion() {
        }

        public IntProgression fromClosedRange(int rangeStart, int rangeEnd, int step) {
            return new IntProgression(rangeStart, rangeEnd, step);
        }
    }
}
