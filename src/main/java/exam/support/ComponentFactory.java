package exam.support;

public class ComponentFactory implements ComponentProvider {

  @Override
  public ComponentResult create(ComponentRequest request) {
    // Each request gets a fresh DiskCache built from the request's root supplier, version, entry
    // count and entry size.
    return new DiskCache(request.getRootDirectorySupplier(), request.getVersion(),
        request.getEntries(), request.getEntrySize());
  }
}
