/*
 * Parcelable wrapper that carries an IResultReceiver binder across processes so the other side can
 * send back a result code and a Bundle. Writing to a parcel creates a local ReceiverStub binder on
 * first use, and reading from a parcel wraps the incoming binder. A send that reaches the stub
 * goes to deliverResult either directly or, when a Handler is set, through a DeliverTask posted to
 * it.
 */
package exam.support;

import android.support.v4.os.IResultReceiver;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public class RemoteResultReceiver implements Parcelable {

    public final boolean closed;

    public final Handler handler;

    public IResultReceiver receiver;

    public RemoteResultReceiver(Parcel parcel) {
        this.closed = false;
        this.handler = null;
        this.receiver = IResultReceiver.Stub.asInterface(parcel.readStrongBinder());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Does nothing in this class, so results go nowhere unless a subclass overrides it.
     */
    public void deliverResult(int resultCode, Bundle resultData) {}

    /**
     * Writes the receiver's binder to the parcel, creating a local stub first if there is none.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The lock stops two concurrent writes from creating two different stubs for the same
        // receiver.
        synchronized (this) {
            if (this.receiver == null) {
                this.receiver = new ReceiverStub();
            }
            parcel.writeStrongBinder(this.receiver.asBinder());
        }
    }

    public static final Parcelable.Creator<RemoteResultReceiver> CREATOR = new Parcelable.Creator<RemoteResultReceiver>() {
        @Override
        public RemoteResultReceiver createFromParcel(Parcel parcel) {
            return new RemoteResultReceiver(parcel);
        }

        @Override
        public RemoteResultReceiver[] newArray(int size) {
            return new RemoteResultReceiver[size];
        }
    };


    public class ReceiverStub extends IResultReceiver.Stub {
        @Override
        public void send(int resultCode, Bundle resultData) {
            if(RemoteResultReceiver.this.handler != null) {
                // Posting moves delivery onto the handler's thread instead of the binder thread
                // that called send.
                RemoteResultReceiver.this.handler.post(RemoteResultReceiver.this.new DeliverTask(resultCode, resultData));
            }
            else {
                RemoteResultReceiver.this.deliverResult(resultCode, resultData);
            }
        }
    }

    public class DeliverTask implements Runnable {
        public final int resultCode;
        public final Bundle resultData;

        public DeliverTask(int resultCode, Bundle resultData) {
            this.resultCode = resultCode;
            this.resultData = resultData;
        }

        @Override
        public void run() {
            RemoteResultReceiver.this.deliverResult(this.resultCode, this.resultData);
        }
    }
}
