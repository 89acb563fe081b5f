/*
 * Holds the modular arithmetic that IntProgression uses to place a progression's end onto its
 * step.
 */
package app.ranges;

/**
 * Arithmetic of progressions: the last element that a progression from start by step really
 * reaches before it passes end.
 */
abstract class RangeUtilsBase {
    private static int mod(int a, int b) {
        int m = a % b;
        // Java's % keeps the sign of a, so a negative remainder is lifted into 0..b-1. For
        // example, mod(-1, 3) is 2.
        return m >= 0 ? m : m + b;
    }

    private static int differenceModulo(int a, int b, int c) {
        return mod(mod(a, c) - mod(b, c), c);
    }

    static int getProgressionLastElement(int start, int end, int step) {
        if (step > 0) {
            // For start 1, end 8 and step 3, differenceModulo(8, 1, 3) = mod(2 - 1, 3) = 1, so the
            // last element is 8 - 1 = 7.
            return start >= end ? end : end - differenceModulo(end, start, step);
        }
        if (step < 0) {
            return start <= end ? end : end + differenceModulo(start, end, -step);
        }
        throw new IllegalArgumentException("Step is zero.");
    }
}
