/*
 * Logs calls and exceptions for controller, service and DAO classes, which it recognises by the
 * ending of the target's class name, and converts the exceptions it handles. The around method
 * logs a start line, runs the target through proceed() and logs an end line. One exception handler
 * writes a detailed log entry for TFrameAbstractException subclasses and replaces most of them
 * with TFrameException or TFrameSQLException. The other handler ignores those subclasses, rethrows
 * TFrameExternalException unchanged and wraps every other exception in a RuntimeException. All
 * error text comes from the injected MessageSourceAccessor, keyed by ErrorConst codes.
 */
package tframe.common.aop;

import javax.annotation.Resource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.util.StringUtils;

import tframe.common.consts.ErrorConst;
import tframe.common.consts.SystemConst;
import tframe.common.exception.TFrameAbstractException;
import tframe.common.exception.TFrameException;
import tframe.common.exception.TFrameExternalException;
import tframe.common.exception.TFrameSQLException;

public class TFrameXMLAdvice {
	Log LOGGER = LogFactory.getLog(getClass());

	/**
	 * Resolves every error code, and the layer label, into message text for both exception
	 * handlers.
	 */
	@Resource(name = "tframeMessageSourceAccessor")
	private MessageSourceAccessor message;

	public void afterThrowingCustomerDefinedExceptionExecuteMethod(JoinPoint joinPoint, TFrameAbstractException exception) {

		Signature signature = joinPoint.getSignature();
		String targetClassName = joinPoint.getTarget().getClass().getName();

		// TFrameException and TFrameIntegrationException return a null code, so they are logged
		// and resolved under NOT_DEFINED_ERROR_CODE.
		String errorCode = (exception.getErrorCode() != null ? exception.getErrorCode() : ErrorConst.NOT_DEFINED_ERROR_CODE);
		Object[] errorMessageElements = exception.getErrorMessageElement();

		// The suffix is tested on the fully qualified name, and only the first matching branch
		// below adds a layer line; with no match the header holds only blank lines.
		boolean isController = targetClassName.endsWith(SystemConst.CONTROLLER_CLASS_SUFFIX);
		boolean isService = targetClassName.endsWith(SystemConst.SERVICE_CLASS_SUFFIX);
		boolean isDAO = targetClassName.endsWith(SystemConst.DAO_CLASS_SUFFIX);

		StringBuffer logBuffer = new StringBuffer();

		logBuffer.append("\n\n");
		if (isController) {
			logBuffer.append(message.getMessage(ErrorConst.LAYER_NAME, new Object[] { SystemConst.CONTROLLER_NAME }));
		} else if (isService) {
			logBuffer.append(message.getMessage(ErrorConst.LAYER_NAME, new Object[] { SystemConst.SERVICE_NAME }));
		} else if (isDAO) {
			logBuffer.append(message.getMessage(ErrorConst.LAYER_NAME, new Object[] { SystemConst.DAO_NAME }));
		}
		logBuffer.append("\n");

		// Resolved once, so the logged text and the message of a replacing TFrameException are the
		// same.
		String errorMessage = message.getMessage(errorCode, errorMessageElements);

		logBuffer.append("ERROR_EXCEPTION       : " + exception.getClass() + "\n");
		logBuffer.append("ERROR_TARGET CLASS    : " + joinPoint.getTarget().getClass() + "\n");
		logBuffer.append("ERROR_TARGET METHOD   : " + signature.getName() + "\n");
		logBuffer.append("ERROR_CODE            : " + errorCode + "\n");
		logBuffer.append("ERROR_MESSAGE         : " + errorMessage + "\n");
		// For example, ConfigFileNotFoundException("app.xml") prints as [app.xml].
		logBuffer.append("ERROR_MSG_OBJECT_ARRAY: [" + StringUtils.arrayToCommaDelimitedString(errorMessageElements) + "]" + "\n");

		LOGGER.error(logBuffer.toString());
		exception.printStackTrace();

		/*
		 * TFrameException 처리
		 */
		if (!TFrameException.class.equals(exception.getClass())) {
			// TFrameSQLException 처리
			if (TFrameSQLException.class.equals(exception.getClass())) {
				// The match is on the exact class, so a subclass of TFrameSQLException falls to
				// the TFrameException branch; this message is resolved from the code alone,
				// without the message arguments.
				throw new TFrameSQLException(message.getMessage(exception.getErrorCode()));
			} else {
				// For example, ConfigFileNotFoundException("app.xml") is replaced by a
				// TFrameException carrying the text resolved for its code with "app.xml" as the
				// argument.
				throw new TFrameException(errorMessage);
			}
		} else {
			// A plain TFrameException is logged above but is not replaced.
			return;
		}
	}

	public void afterThrowingExceptionExecuteMethod(JoinPoint joinPoint, Exception exception) throws Exception {

		/**
		 * 커스토머 디파인드 예외가 아닌 예외처리 처리
		 */
		if (!(exception instanceof TFrameAbstractException)) {
			exception.printStackTrace();

			// TFrameExternalException is outside the TFrameAbstractException hierarchy, so it
			// reaches this branch and is rethrown unchanged.
			if (exception instanceof TFrameExternalException) {
				throw exception;
			} else {
				// Any other exception, checked ones included, becomes unchecked, with generic
				// message text and the original as its cause.
				throw new RuntimeException(message.getMessage(ErrorConst.NOT_DEFINED_ERROR_CODE), exception);
			}
		}
	}

	public Object aroundExecuteMethod(ProceedingJoinPoint joinPoint) throws Throwable {

		Signature signature = joinPoint.getSignature();
		String targetClassName = joinPoint.getTarget().getClass().getName();

		boolean isController = targetClassName.endsWith(SystemConst.CONTROLLER_CLASS_SUFFIX);
		boolean isService = targetClassName.endsWith(SystemConst.SERVICE_CLASS_SUFFIX);
		boolean isDAO = targetClassName.endsWith(SystemConst.DAO_CLASS_SUFFIX);

		StringBuffer logBuffer = new StringBuffer();
		if (isController) {
			// Each label is padded to 12 characters so that the class names line up in the log.
			logBuffer.append("[Controller]");
		} else if (isService) {
			logBuffer.append("[Service   ]");
		} else if (isDAO) {
			logBuffer.append("[DAO       ]");
		}

		if (isController || isService || isDAO) {
			LOGGER.info(logBuffer.toString() + "[" + joinPoint.getTarget().getClass() + "." + signature.getName() + "] 호출 시작");
		}

		// If the target throws, the end line is skipped and the throwable propagates unchanged;
		// the return value is passed back as is.
		Object retVal = joinPoint.proceed();

		if (isController || isService || isDAO) {
			LOGGER.info(logBuffer.toString() + "[" + joinPoint.getTarget().getClass() + "." + signature.getName() + "] 호출 끝");
		}

		return retVal;
	}
}
