/*
 * Empty marker interface; it declares no methods for implementers.
 */
package exam.support;

public interface PipelineMarker {
}
