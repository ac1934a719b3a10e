/*
 * An exception with a null error code; the advice leaves this exact class as it is.
 */
package tframe.common.exception;

public class TFrameException extends TFrameAbstractException{

	public TFrameException(String errorMessage) {
		super(errorMessage);
	}

	@Override
	public String getErrorCode() {
		return null;
	}
		
}
