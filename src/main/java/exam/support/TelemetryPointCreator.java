/*
 * Rebuilds a TelemetryPoint from a parcel that its writeToParcel wrote. It validates the object
 * header to find the end offset, reads tagged fields in a loop into locals that start at defaults,
 * then checks the end and calls the constructor. Fields 1 to 9 map to the nine constructor
 * arguments. Any field absent from the parcel keeps its default: 0, null, or -1 for latency.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class TelemetryPointCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Returns the end offset of this object; fields are read until the parcel position reaches it.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    long startTimeMillis = 0;
    long endTimeMillis = 0;
    int methodKey = 0;
    int resultStatusCode = 0;
    int connectionResultStatusCode = 0;
    int serviceId = 0;
    String callingModuleId = null;
    String callingEntryPoint = null;
    // Field 9 defaults to -1 rather than 0, so an absent field stays distinguishable from an
    // explicit zero.
    int latencyMillis = -1;
    // Fields may arrive in any order; each one's id selects which local it fills.
    while (parcel.dataPosition() < end) {
      // Each read starts with a field header; getFieldId takes the id from it, and the typed reads
      // below use it to consume that field's data.
      int header = SafeParcelReader.readHeader(parcel);
      // If an id appears twice, the later value overwrites the earlier one.
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          methodKey = SafeParcelReader.readInt(parcel, header);
          break;
        case 2:
          resultStatusCode = SafeParcelReader.readInt(parcel, header);
          break;
        case 3:
          connectionResultStatusCode = SafeParcelReader.readInt(parcel, header);
          break;
        case 4:
          // Ids 4 and 5 are read as 64-bit values to match the longs the writer puts there.
          startTimeMillis = SafeParcelReader.readLong(parcel, header);
          break;
        case 5:
          endTimeMillis = SafeParcelReader.readLong(parcel, header);
          break;
        case 6:
          callingModuleId = SafeParcelReader.createString(parcel, header);
          break;
        case 7:
          callingEntryPoint = SafeParcelReader.createString(parcel, header);
          break;
        case 8:
          serviceId = SafeParcelReader.readInt(parcel, header);
          break;
        case 9:
          latencyMillis = SafeParcelReader.readInt(parcel, header);
          break;
        default:
          // Unknown field ids are skipped so parcels from writers with extra fields still parse.
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Fails if reading overran the end offset taken from the object header.
    SafeParcelReader.ensureAtEnd(parcel, end);
    // Constructor order differs from field-id order: the two longs (ids 4, 5) precede the strings,
    // and ids 8 and 9 come last.
    return new TelemetryPoint(methodKey, resultStatusCode, connectionResultStatusCode, startTimeMillis, endTimeMillis, callingModuleId, callingEntryPoint, serviceId, latencyMillis);
  }

  @Override
  public final Object[] newArray(int size) {
    // Returns a TelemetryPoint array even though the declared type is Object[], so callers can
    // cast it to the typed array.
    return new TelemetryPoint[size];
  }
}
