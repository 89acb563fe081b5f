// Stand-in for the runtime's base of iterators over primitive ints.
package collections;

import java.util.Iterator;

public abstract class IntIteratorBase implements Iterator<Integer> {
    @Override
    public final Integer next() {
        return nextInt();
    }

    public abstract int nextInt();
}
