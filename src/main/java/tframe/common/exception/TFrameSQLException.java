/*
 * An exception coded SQL_ERROR; the advice replaces this exact class with a new TFrameSQLException
 * whose message is resolved from that code.
 */
package tframe.common.exception;

import tframe.common.consts.ErrorConst;

public class TFrameSQLException extends TFrameAbstractException {

	public TFrameSQLException(Throwable throwable) {
		super(throwable);
	}

	public TFrameSQLException(String errorMessage) {
		super(errorMessage);
	}

	@Override
	public String getErrorCode() {
		return ErrorConst.SQL_ERROR;
	}

}
