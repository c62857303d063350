package exam.support;

public final class EmptyMarker {
}
