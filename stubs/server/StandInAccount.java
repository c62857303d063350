package server;

/**
 * The account a sign-in stand-in answers with: the one a test set, else the setting (a Java system
 * property "id,name,email"); with neither, null (the sign-in is cancelled).
 */
public final class StandInAccount {
    private final String setting;
    private String[] account;

    public StandInAccount(String setting) {
        this.setting = setting;
    }

    public synchronized void set(String id, String name, String email) {
        account = new String[]{id, name, email};
    }

    public synchronized void clear() {
        account = null;
    }

    /** {id, name, email}, or null. */
    public synchronized String[] get() {
        if (account != null) {
            return account.clone();
        }
        String value = System.getProperty(setting);
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        String[] parts = value.split(",", -1);
        return new String[]{parts[0].trim(), parts.length > 1 ? parts[1].trim() : "", parts.length > 2 ? parts[2].trim() : ""};
    }
}
