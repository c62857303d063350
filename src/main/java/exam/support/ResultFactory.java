package exam.support;

public interface ResultFactory<R> {
    ResourceListener<R> create(boolean isMemoryCacheable, boolean isFormerlyRetrived);
}
