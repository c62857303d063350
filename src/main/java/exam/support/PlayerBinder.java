package exam.support;

public class PlayerBinder {
  public static Binding2<Request2, Response> bind(final Source<Request2, Response> transaction,
                                                  final PlayerController controller) {
    // The controller is attached before the listener is created, so play, pause and stop calls go
    // to the attached transaction.
    controller.attach(transaction);
    PlayerListener mediaListener = new PlayerListener() {
      @Override
      public void onPlay() {
        controller.play();
      }

      @Override
      public void onPause() {
        controller.pause();
      }

      @Override
      public void onStop() {
        controller.stop();
      }
    };
    // The returned binding pairs the transaction with a listener that passes play, pause and stop
    // on to the controller.
    return new ObservableBinding<>(transaction, mediaListener);
  }
}
