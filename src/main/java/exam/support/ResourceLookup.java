package exam.support;

/**
 * Resolves PhoneMetadata either by name or by numeric id.
 */
public interface ResourceLookup {

    public abstract PhoneMetadata findByName(String name);

    public abstract PhoneMetadata findById(int id);
}
