/*
 * Base for the framework's coded exceptions; subclasses supply the error code.
 */
package tframe.common.exception;

public abstract class TFrameAbstractException extends RuntimeException implements TFrameErrorCoded {

	private static final long serialVersionUID = 1L;

	protected String errorMessageParameter;

	public TFrameAbstractException() {
	}

	public TFrameAbstractException(Throwable throwable) {
		super(throwable);
	}

	public TFrameAbstractException(String errorMessage) {
		super(errorMessage);
		this.errorMessageParameter = errorMessage;
	}

	@Override
	public Object[] getErrorMessageElement() {
		// Always a single-element array; after the no-argument or Throwable constructor it holds
		// null.
		return new Object[] { this.errorMessageParameter };
	}
}
