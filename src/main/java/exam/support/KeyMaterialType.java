package exam.support;

/** What a key's material is: symmetric key bytes, or a reference to a key held remotely. */
public enum KeyMaterialType {
    SYMMETRIC,
    REMOTE
}
