/*
 * Reports completion exactly when the given GoogleApiClientImpl is connected, and reads that state
 * fresh on each call.
 */
package exam.support;

public final class ReadyCheck implements BooleanSupplier {
    public final GoogleApiClientImpl source;

    public ReadyCheck(GoogleApiClientImpl source) {
        this.source = source;
    }
    @Override
    public final boolean isComplete() {
        return source.isConnected();
    }
}
