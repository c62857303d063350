/*
 * Holds the mutable state of one transfer (its key, url, file path and name, byte counts, status,
 * error and string extras) and moves that state across a Parcel. writeToParcel and the Parcel
 * constructor must handle fields in exactly the same order, with extras sent as a count followed
 * by key and value pairs. Equality and hashing use the key, url, file path, file name, both byte
 * counts, status and error, but not extras or folder.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class TaskSnapshot implements TaskInfo {
	/**
	 * Rebuilds snapshots through the Parcel constructor; newArray only allocates an array of null
	 * slots of the given size.
	 */
	public static final Parcelable.Creator<TaskSnapshot> CREATOR = new Parcelable.Creator<TaskSnapshot>() {
        @Override
        public final TaskSnapshot createFromParcel(Parcel source) {
		    return new TaskSnapshot(source);
        }

        @Override
        public final TaskSnapshot[] newArray(int size) {
          return new TaskSnapshot[size];
        }
      };

  	public ComboKey request;
  	public String url;
	public ErrorInfo error;
	/**
	 * Starts as RequestStatus.EMPTY, so writeToParcel's status.name() has a value before any
	 * setStatus call.
	 */
	public RequestStatus status = RequestStatus.EMPTY;
	/**
	 * Allocated here and again in the Parcel constructor, so putExtra and writeToParcel can use it
	 * without a null check.
	 */
	public Map<String, String> extras = new HashMap<>();
	public String filePath;
	public String fileName;
	public long downloadedBytes;
	public long totalBytes;
	public String folder;

	public TaskSnapshot(ComboKey request) {
		this.request = request;
	}

	/**
	 * Reads in the order writeToParcel writes: key, total bytes, downloaded bytes, url, file path,
	 * file name, error, status name, then extras.
	 */
	public TaskSnapshot(Parcel source) {
		request = source.readParcelable(ComboKey.class.getClassLoader());
		totalBytes = source.readLong();
		downloadedBytes = source.readLong();
		url = source.readString();
		filePath = source.readString();
		fileName = source.readString();
        error = source.readParcelable(ErrorInfo.class.getClassLoader());
		String statusName = source.readString();
		// Enum.valueOf throws IllegalArgumentException if the name is not a RequestStatus
		// constant, and NullPointerException if it is null.
		status = RequestStatus.valueOf(statusName);
		extras = new HashMap<>();

		// Extras arrive as a count followed by that many key and value strings; if a key appears
		// twice, the later value is kept.
		int extrasLength = source.readInt();
		for (int i = 0; i < extrasLength; i++) {
			String key = source.readString();
			String value = source.readString();
			extras.put(key, value);
		}
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof TaskSnapshot)) {
			return false;
		}
		TaskSnapshot that = (TaskSnapshot) o;
		// extras and folder take no part, so two snapshots that differ only in those fields are
		// equal.
		return downloadedBytes == that.downloadedBytes && totalBytes == that.totalBytes
				&& Strings.equal(error, that.error) && Strings.equal(status, that.status)
				&& Strings.equal(request, that.request) && Strings.equal(filePath, that.filePath)
				&& Strings.equal(fileName, that.fileName) && Strings.equal(url, that.url);
	}

	@Override
	public int hashCode() {
		// A null request, error, status, filePath, fileName or url contributes 0 to the hash.
		int result = 17;
		result = 31 * result + Objects.hashCode(request);
		// Long.hashCode folds the 64 bits into an int as the high half XOR the low half.
		result = 31 * result + Long.valueOf(totalBytes).hashCode();
		result = 31 * result + Long.valueOf(downloadedBytes).hashCode();
		result = 31 * result + Objects.hashCode(error);
		result = 31 * result + Objects.hashCode(status);
		result = 31 * result + Objects.hashCode(filePath);
		result = 31 * result + Objects.hashCode(fileName);
		result = 31 * result + Objects.hashCode(url);
		return result;
	}

  /**
   * The order of these writes defines the format the Parcel constructor reads, so changing one
   * means changing the other.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(request, flags);
    dest.writeLong(totalBytes);
    dest.writeLong(downloadedBytes);
    dest.writeString(url);
    dest.writeString(filePath);
    dest.writeString(fileName);
    dest.writeParcelable(error, flags);
    // Written by name so the reader can map it back with RequestStatus.valueOf.
    dest.writeString(status.name());
    dest.writeInt(extras.size());
    // Each key is followed directly by its value, matching the pair loop in the Parcel
    // constructor.
    for (String key : extras.keySet()) {
      dest.writeString(key);
      dest.writeString(extras.get(key));
    }
  }

  /**
   * The url is stored only after Preconditions2.checkStatus, given the current status and PENDING,
   * and Preconditions2.checkAvailable have both returned.
   */
  public void setUrl(String url) {
    Preconditions2.checkStatus(getStatus(), RequestStatus.PENDING, "Phone status");
    Preconditions2.checkAvailable();
    this.url = url;
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  public void setFolder(String folder) {
    this.folder = folder;
  }

  public String getFileName() {
    return fileName;
  }

  public void setTotalBytes(long totalBytes) {
    this.totalBytes = totalBytes;
  }

  public ComboKey getRequest() {
    return request;
  }

  public String getUrl() {
    return url;
  }

  public void putExtra(String key, String value) {
    extras.put(key, value);
  }

  public void setStatus(RequestStatus status) {
    this.status = status;
  }

  public void setError(ErrorInfo error) {
    this.error = error;
  }

  public RequestStatus getStatus() {
    return status;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public ErrorInfo getError() {
    return error;
  }

  public String getFilePath() {
    return filePath;
  }

  public void setDownloadedBytes(long downloadedBytes) {
    this.downloadedBytes = downloadedBytes;
  }

  public void setFilePath(String filePath) {
    this.filePath = filePath;
  }

}
