/*
 * An unchecked exception outside the TFrameAbstractException hierarchy; the advice's generic
 * handler rethrows it unchanged instead of wrapping it.
 */
package tframe.common.exception;

/*
 * 자바
 * SQLException 등과 같이 TFrameException환경에서 감싸지 못하는 외부예외처리 
 */
public class TFrameExternalException extends RuntimeException {

    public TFrameExternalException() {
		super();
	}

	public TFrameExternalException(String message) {
		super(message);
	}

	public TFrameExternalException(Throwable cause) {
		super(cause);
	}

	public TFrameExternalException(String message, Throwable cause) {
		super(message, cause);
	}

}
