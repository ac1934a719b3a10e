/*
 * Adds message arguments to Spring's error code contract.
 */
package tframe.common.exception;

import org.springframework.core.ErrorCoded;

public interface TFrameErrorCoded extends ErrorCoded{
	public Object[] getErrorMessageElement();
}
