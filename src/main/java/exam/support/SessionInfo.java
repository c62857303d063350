package exam.support;

/**
 * The screen a session is on: its name ("_sn"), class ("_sc") and id ("_si").
 */
public class SessionInfo {
    public final String sessionName;
    public final String campaign;
    public final long sessionId;
    /**
     * The only field that can change after construction.
     */
    public boolean autoTracked;

    public SessionInfo(String sessionName, String campaign, long sessionId) {
        this.sessionName = sessionName;
        this.campaign = campaign;
        this.sessionId = sessionId;
    }
}
