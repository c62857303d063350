package exam.support;

public final class IndexedRunnable implements Runnable {
  public final ClientConnection owner;
  public final int index;

  public IndexedRunnable(ClientConnection networkClientAgent, int i) {
    owner = networkClientAgent;
    index = i;
  }

  @Override
  public final void run() {
    // Runs the owner's handling for the index captured when this runnable was built.
    ClientConnection.processIndex(owner, index);
  }
}
