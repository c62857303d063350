/*
 * Three contact-related switches, each with a numeric code from 0 to 2 and a default state that is
 * 1 for all three.
 */
package exam.support;

public enum ContactFlag {

  EMAIL_ENABLED(0,1),
  PHONE_NUMBER_ENABLED(1,1),
  CALLBACK_BUTTON_ALTERNATE_TEXT(2,1);


  public int code;
  public int defaultState;

  ContactFlag(int d,int f) {
    code = d;
    defaultState = f;
  }


  public int getCode() {
    return code;
  }

  public int getDefaultState() {
    return defaultState;
  }
}
