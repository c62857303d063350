package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel _in) {
        int _valueSize = SafeParcelReader.beginObjectHeader(_in);
        exam.support.core.Payload data = null;
        while (_in.dataPosition() < _valueSize) {
            int _header = SafeParcelReader.readHeader(_in);
            switch (SafeParcelReader.getFieldId(_header)) {
                case 1:
                    data = SafeParcelReader.readParcelable(_in, _header, exam.support.core.Payload.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(_in, _header);
                    break;
            }
        }
        SafeParcelReader.finishObjectHeader(_in, _valueSize);
        return new ParcelHolder(data);
    }

    @Override
    public Object[] newArray(int _valueSize) {
        return new ParcelHolder[_valueSize];
    }
}
