/*
 * Immutable holder for the confirmPasswordReset arguments; the constructor stores each value as
 * given, nulls included, with no checks.
 */
package exam.support;

/**
 * The arguments of the confirmPasswordReset call.
 */
public final class PasswordResetData {
    public final String code;
    public final String newPassword;
    public final String tenantId;

    public PasswordResetData(String code, String newPassword, String tenantId) {
        this.code = code;
        this.newPassword = newPassword;
        this.tenantId = tenantId;
    }
}
