package exam.support;

public final class Placeholder {
}
