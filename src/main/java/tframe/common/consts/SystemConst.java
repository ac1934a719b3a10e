/*
 * Shared names: the layer labels, the class-name endings used to classify advised classes, and
 * several lookup keys.
 */
package tframe.common.consts;

public class SystemConst {
	public static final String PRESENTATION_LAYER_NAME = "PRESENTATION";
	public static final String BUSINESS_LAYER_NAME = "BUSINESS";

	public static final String CONTROLLER_NAME = "Controller";
	public static final String SERVICE_NAME = "Service";
	public static final String DAO_NAME = "DAO";

	/**
	 * Compared with endsWith against the fully qualified class name, so OrderServiceImpl counts as
	 * a service while OrderService matches no layer.
	 */
	public static final String CONTROLLER_CLASS_SUFFIX = "Controller";
	public static final String SERVICE_CLASS_SUFFIX = "ServiceImpl";
	public static final String DAO_CLASS_SUFFIX = "DAOImpl";

	public static final String INTEGRATION_TASK_NAME = "INTEGRATION";
	public static final String GENERAL_TASK_NAME = "GENERAL";

	public static final String IDGENERATOR_QUERY_SUFFIX = "NEXT_ID";
	public static final String IDGENERATOR_XML_FILE = "IDGeneration";
	
	public static final String CRYPTO_KEY="cryptoKey";
	public static final String TOKEN_KEY="tokenKey";
}
