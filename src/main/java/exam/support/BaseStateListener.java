package exam.support;

import java.util.Map;

/**
 * Defaults for the optional callbacks: progress is ignored, fetching always continues, and no
 * extra headers are supplied.
 */
public abstract class BaseStateListener<FETCH_STATE extends ProducerContext2> implements NetworkFetchHelper<FETCH_STATE> {

    @Override
    public void onProgress(FETCH_STATE fetchState, int i) {
        /* do nothing */
    }

    @Override
    public boolean shouldContinue(FETCH_STATE fetchState) {
        return true;
    }

    @Override
    public Map<String, String> getHeaders(FETCH_STATE fetchState, int i) {
        return null;
    }
}
