/*
 * Subclasses only implement fetching; these methods give fixed answers and keep no state.
 */
package exam.support;

import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import java.util.Map;

/**
 * Defaults for the optional callbacks: completion is ignored, results always propagate, and no
 * extra map is supplied.
 */
public abstract class BaseNetworkFetcher<FETCH_STATE extends FetchState> implements NetworkFetcher<FETCH_STATE> {

    @Override
    public void onFetchCompletion(FETCH_STATE fetchState, int byteSize) {
        /* do nothing */
    }

    @Override
    public boolean shouldPropagate(FETCH_STATE fetchState) {
        // Answers true for every fetch state, whatever its content.
        return true;
    }

    @Override
    public Map<String, String> getExtraMap(FETCH_STATE fetchState, int byteSize) {
        // Null rather than an empty map, so callers must handle a missing map.
        return null;
    }
}
