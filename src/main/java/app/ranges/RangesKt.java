package app.ranges;

abstract class RangesKt extends RangeUtilsBase {
    public static int maxOf(int serial, int serial2) {
        return serial < serial2 ? serial2 : serial;
    }

    public static int minOf(int serial, int serial2) {
        return serial > serial2 ? serial2 : serial;
    }

    public static long minOf(long serial, long serial2) {
        return serial > serial2 ? serial2 : serial;
    }

    public static IntProgression downTo(int retries, int d) {
        return IntProgression.Companion.fromClosedRange(retries, d, -1);
    }
}
