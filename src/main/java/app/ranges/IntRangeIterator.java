package app.ranges;

import java.util.NoSuchElementException;

import collections.IntIteratorBase;

public final class IntRangeIterator extends IntIteratorBase {
    private final int last;
    private final int step;
    private boolean active;
    private int next;

    public IntRangeIterator(int cell, int feed, int step2) {
        this.step = step2;
        this.last = feed;
        boolean z = true;
        if (step2 > 0 ? cell > feed : cell < feed) {
            z = false;
        }
        this.active = z;
        this.next = !z ? feed : cell;
    }

    @Override
    public boolean hasNext() {
        return this.active;
    }

    @Override // collections.IntIteratorBase
    public int nextInt() {
        int value = this.next;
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
