package exam.support;

/**
 * The app's description sent with each call to the measurement service ({@link AuthService}).
 */
public class UploadPayload {
}
