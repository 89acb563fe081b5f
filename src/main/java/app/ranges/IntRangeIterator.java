/*
 * Yields first, first+step, and so on up to last, moving in the direction of the sign of step. It
 * stops only when the value it produces equals last.
 */
package app.ranges;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntRangeIterator extends IntIterator {
    private final int last;
    private final int step;
    private boolean active;
    private int next;

    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean hasNext = true;
        if (step > 0 ? first > last : first < last) {
            hasNext = false;
        }
        this.active = hasNext;
        this.next = hasNext ? first : last;
    }

    @Override
    public boolean hasNext() {
        return this.active;
    }

    @Override
    public int nextInt() {
        int value = this.next;
        // The first time last is reached, active is cleared and last is still returned; a further
        // call throws. For 1..3 with step 1 the output is 1, 2, 3, then NoSuchElementException.
        if (value == this.last) {
            if (this.active) {
                this.active = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.next = this.step + value;
        }
        return value;
    }
}
