package exam.support;

/** Numbering metadata of one region. */
public class PhoneMetadata {
}
