/*
 * Single-method callback that receives one string value.
 */
package exam.support;

public interface StringCallback {
  void onResult(String value);
}
