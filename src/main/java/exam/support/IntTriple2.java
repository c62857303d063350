/*
 * Holds three ints as a DataRecord; first and second stay mutable, third is fixed at construction.
 */
package exam.support;

public final class IntTriple2 implements DataRecord {
    public int first;
    public int second;
    public final int third;

    public IntTriple2(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
