// Stands in for Once's Amount (com.jonathanfinerty.once), which no registry serves: the count
// tests passed to Once.beenDone(String, CountChecker).
package com.jonathanfinerty.once;

public final class Amount {

    private Amount() {
    }

    /** Holds when the tag was done more than {@code times} times. */
    public static CountChecker moreThan(final int times) {
        return count -> count > times;
    }
}
