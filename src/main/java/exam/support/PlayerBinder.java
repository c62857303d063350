package exam.support;

import com.facebook.common.memory.PooledByteBuffer;

public class PlayerBinder {
  public static Binding2<CacheKey2, PooledByteBuffer> bind(final Source<CacheKey2, PooledByteBuffer> transaction,
                                                  final PlayerController controller) {
    // The controller is attached before the listener is created, so hit, miss and put calls go
    // to the attached transaction.
    controller.onFor(transaction);
    PlayerListener mediaListener = new PlayerListener() {
      @Override
      public void onHit() {
        controller.onGoto();
      }

      @Override
      public void onMiss() {
        controller.onIf();
      }

      @Override
      public void onPut() {
        controller.onNew();
      }
    };
    // The returned binding pairs the transaction with a listener that passes hit, miss and put
    // on to the controller.
    return new ObservableBinding<>(transaction, mediaListener);
  }
}
