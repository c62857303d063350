package exam.support;

public enum HttpMethod {
    GET, POST, PUT, DELETE;

    private HttpMethod() {
    }
}
