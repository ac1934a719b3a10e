/*
 * An abstract base for integration exceptions; it only forwards constructors, leaving getErrorCode
 * to subclasses.
 */
package tframe.common.exception;

public abstract class TFrameIntegrationServiceException extends TFrameAbstractException {

	public TFrameIntegrationServiceException(Throwable throwable) {
		super(throwable);
	}

	public TFrameIntegrationServiceException(String errorMessage) {
		super(errorMessage);
	}

}
