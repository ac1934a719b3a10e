/*
 * A concrete integration exception with a null error code, so the advice resolves its message
 * under NOT_DEFINED_ERROR_CODE.
 */
package tframe.common.exception;

public class TFrameIntegrationException extends TFrameIntegrationServiceException {

	public TFrameIntegrationException(Throwable throwable) {
		super(throwable);

	}

	public TFrameIntegrationException(String errorMessage) {
		super(errorMessage);

	}

	@Override
	public String getErrorCode() {
		return null;
	}

}
