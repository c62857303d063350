package exam.support;

/**
 * Describes the possible positions relative to the body.
 */
public enum BodyPosition {

  /** Position of the item above the body. */
  ABOVE_BODY,

  /** Position of the item below the body. */
  BELOW_BODY
}
