/*
 * Growable list of primitive long values backed by an array that grows when full. Both fields are
 * public, and add and get rely on size never exceeding elements.length.
 */
package exam.support;

import java.util.Arrays;

public final class LongList
{
    /**
     * Only the first size slots hold added values; slots past size are unused capacity.
     */
    public long[] elements;
    public int    size; // 元素个数

    public LongList()
    {
        this(32);
    }

    public LongList(int capacity)
    {
        this.elements = new long[capacity];
    }

    public int getSize()
    {
        return size;
    }

    public void add(long l)
    {
        if (size == elements.length)
        {
            // Math.max covers a zero-capacity list: length 0 grows to 1, then 2, 4; a full list of
            // 32 grows to 64.
            elements = Arrays.copyOf(elements, Math.max(size * 2, 1));
        }
        elements[size++] = l;
    }

    public long get(int i)
    {
        // The check is against size, not the array length, so spare capacity slots count as out of
        // range.
        if (i >= 0 && i < size)
        {
            return elements[i];
        }

        throw new IndexOutOfBoundsException(
                "Invalid index " + i + ", size is " + size);
    }

    public long[] toArray()
    {
        // 创建一个新数组，被copy的对象和新创建的对象并不是同一个对象，即copy对象的一个拷贝
        return Arrays.copyOf(elements, size);
    }
}
