/*
 * Options owner that, when given null, creates a default HolderOptions bound to itself, and
 * exposes its options typed as HolderOptions.
 */
package exam.support;

public class OptionsHolder extends OptionsOwner {
  public OptionsHolder(HolderOptions options) {
    super(options);
    if (options == null)
      setOptions(new HolderOptions(this)); 
  }
  
  @Override
  public final HolderOptions getOptions() {
    return (HolderOptions)this.options;
  }
}
