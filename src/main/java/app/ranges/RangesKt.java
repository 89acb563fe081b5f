/*
 * Static min and max helpers for int and long that return the first argument on ties, plus downTo,
 * a closed progression counting down by 1.
 */
package app.ranges;

abstract class RangesKt extends RangeUtilsBase {
    public static int maxOf(int a, int b) {
        return a < b ? b : a;
    }

    public static int minOf(int a, int b) {
        return a > b ? b : a;
    }

    public static long minOf(long a, long b) {
        return a > b ? b : a;
    }

    public static IntProgression downTo(int from, int to) {
        return IntProgression.Companion.fromClosedRange(from, to, -1);
    }
}
