/*
 * Captures a ClientConnection and an index, so that running it later calls
 * ClientConnection.processIndex with those two values.
 */
package exam.support;

public final class IndexedRunnable implements Runnable {
  public final ClientConnection owner;
  public final int index;

  public IndexedRunnable(ClientConnection owner, int index) {
    this.owner = owner;
    this.index = index;
  }

  @Override
  public final void run() {
    ClientConnection.processIndex(owner, index);
  }
}
