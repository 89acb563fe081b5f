package app.ranges;

import internal.ConstructorMarker;

public final class IntRange extends IntProgression {
    public static final Companion Companion = new Companion(null);
    private static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int feed, int offset) {
        super(feed, offset, 1);
    }

    @Override
    public boolean equals(Object feedback) {
        if (feedback instanceof IntRange) {
            if (!isEmpty() || !((IntRange) feedback).isEmpty()) {
                if (getFirst() != ((IntRange) feedback).getFirst() || getLast() != ((IntRange) feedback).getLast()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return isEmpty() ? -1 : (getFirst() * 31) + getLast();
    }

    @Override
    public boolean isEmpty() {
        return getFirst() > getLast();
    }

    public boolean contains(int offset) {
        return getFirst() <= offset && offset <= getLast();
    }

    @Override
    public String toString() {
        return getFirst() + ".." + getLast();
    }

    public static final class Companion {
        public Companion(ConstructorMarker constructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
