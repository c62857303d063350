package exam.support;

/** HTTP request methods  */
public enum HttpMethod {
  /**
   * Declaration order sets ordinal(), so reordering changes any ordinal-based comparison.
   */
  GET,
  POST,
  PUT,
  DELETE,
}
