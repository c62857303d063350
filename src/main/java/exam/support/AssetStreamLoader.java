/*
 * Opens an asset path through the given AssetManager as an InputStream and closes it again,
 * supplying the open and close steps of AssetPathLoader for plain streams.
 */
package exam.support;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class AssetStreamLoader extends AssetPathLoader<InputStream> {

  public AssetStreamLoader(AssetManager assetInput, String assetPath) {
    super(assetInput, assetPath);
  }

  @Override
  public InputStream openStream(AssetManager assetInput, String assetPath)
      throws IOException {
    return assetInput.open(assetPath);
  }

  @Override
  public void closeStream(InputStream is)
      throws IOException {
    is.close();
  }
}
