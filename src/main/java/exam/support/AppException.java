package exam.support;

public class AppException extends Exception {

    public AppException(String message) {
        super(message);
    }

    public AppException(Throwable proram) {
        super(proram);
    }

    public AppException(String message, Throwable proram) {
        super(message, proram);
    }
}
