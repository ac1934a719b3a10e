/*
 * An exception whose error code is fixed to ConfigFileNotFound; its constructor argument becomes
 * the single message argument used when the text is resolved.
 */
package tframe.common.configuration.exception;

import tframe.common.consts.ErrorConst;
import tframe.common.exception.TFrameAbstractException;

public class ConfigFileNotFoundException extends TFrameAbstractException {

	public ConfigFileNotFoundException(String errorMessageParameter) {
		super(errorMessageParameter);
	}

	@Override
	public String getErrorCode() {
		return ErrorConst.ConfigFileNotFound;
	}
}
