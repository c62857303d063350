package exam.asdfgh.lkjhg;

public class PooledItemWrapper extends ItemWrapper<PooledItem> {
    public final ItemPool pool;
    @Override
    public int getSize() {
        return Threads.sizeOf(item.getContent());
    }
    @Override public void recycle() {
        pool.put(item.getContent());
    }
    public PooledItemWrapper(PooledItem m, ItemPool p) {
        super(m);
        pool = p;
    }
}
