package exam.support;

public interface Tagged {
}
