/*
 * Checked exception that carries only an int code, which is fixed when it is constructed.
 */
package exam.support;

public final class ErrorCodeException 
		extends Exception   {
	
	public final int code;
	
	public ErrorCodeException(int code) {
		this.code = code;
	}
}
