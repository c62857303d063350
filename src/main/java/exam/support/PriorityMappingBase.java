/*
 * Declares a final subclass of MappingBase that adds no members.
 */
package exam.support;

public final class PriorityMappingBase extends MappingBase {
}
