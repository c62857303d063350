/*
 * A raw List extended with observer registration, snapshots, indexed access and conversion to a
 * plain List.
 */
package exam.support;

import java.util.List;

public interface TrackedList extends List {
    void addObserver(GroupWriter observer);

    TrackedList snapshot();

    Object getAt(int index);

    List toPlainList();
}
