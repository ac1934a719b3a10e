/*
 * Message codes that are resolved through MessageSourceAccessor; the advice uses LAYER_NAME with a
 * layer name as argument.
 */
package tframe.common.consts;

public class ErrorConst {
	public static final String ConfigFileNotFound = "TFRAME_1000001";
	public static final String LAYER_NAME = "TFRAME_1000002";
	public static final String TASK_NAME = "TFRAME_1000003";

	public static final String SQL_ERROR = "TFRAME_3333333";

	public static final String NO_SUPPORTED_TYPE = "TFRAME_9999998";
	/**
	 * Used when an exception reports no code, and as the text of wrapped exceptions.
	 */
	public static final String NOT_DEFINED_ERROR_CODE = "TFRAME_9999999";
}
