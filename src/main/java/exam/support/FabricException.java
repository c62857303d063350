/*
 * Unchecked exception that wraps a JsonMappingException as its cause.
 */
package exam.support;

public class FabricException extends RuntimeException {
    public FabricException(JsonMappingException cause) {
        super(cause);
    }
}
