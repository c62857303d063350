/*
 * An ArrayList with a one-way switch: after makeImmutable, the overridden add, addAll, set, remove
 * and clear calls throw UnsupportedOperationException, and nothing sets the flag back. A holder of
 * a list that may be frozen, such as RegistrationMessage.register, checks isModifiable and swaps
 * in a mutable copy before adding.
 */
package exam.support;

import java.util.ArrayList;
import java.util.Collection;

/** The list behind a repeated field; a built message's lists refuse changes. */
public final class ProtobufList<E> extends ArrayList<E> {
    private boolean modifiable = true;

    public ProtobufList() {
    }

    public ProtobufList(Collection<? extends E> items) {
        super(items);
    }

    public boolean isModifiable() {
        return modifiable;
    }

    public void makeImmutable() {
        modifiable = false;
    }

    private void ensureIsMutable() {
        // The check runs before delegating, so a refused call leaves the contents unchanged.
        if (!modifiable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean add(E item) {
        ensureIsMutable();
        return super.add(item);
    }

    @Override
    public boolean addAll(Collection<? extends E> items) {
        ensureIsMutable();
        return super.addAll(items);
    }

    @Override
    public E set(int index, E item) {
        ensureIsMutable();
        return super.set(index, item);
    }

    @Override
    public void add(int index, E item) {
        ensureIsMutable();
        super.add(index, item);
    }

    @Override
    public E remove(int index) {
        ensureIsMutable();
        return super.remove(index);
    }

    @Override
    public boolean remove(Object item) {
        ensureIsMutable();
        return super.remove(item);
    }

    @Override
    public void clear() {
        ensureIsMutable();
        super.clear();
    }
}
