/*
 * Starts every FieldEntry builder from the shared default instance and never reads the marker.
 */
package exam.support;

/** Builds {@link FieldEntry} messages. */
public final class FieldEntryBuilder extends AbstractMessageBuilder {
    public FieldEntryBuilder(BuilderMarker marker) {
        super(FieldEntry.getDefaultInstance());
    }
}
