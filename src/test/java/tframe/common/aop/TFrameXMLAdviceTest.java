/*
 * Checks how the exception-handling advice set up in test-context.xml treats failures thrown from
 * proxied beans. A controller returns normally, while service and DAO beans throw whatever
 * exception each test passes in. Framework exceptions are rethrown as a plain TFrameException with
 * their text. SQL exceptions keep their class but get the generic SQL message. TFrame and external
 * exceptions pass through as the same object, and anything else is wrapped in a RuntimeException
 * with the undefined-error text.
 */
package tframe.common.aop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.Test;
import org.springframework.aop.support.AopUtils;
import org.springframework.context.support.ClassPathXmlApplicationContext;

import tframe.common.configuration.exception.ConfigFileNotFoundException;
import tframe.common.exception.TFrameException;
import tframe.common.exception.TFrameExternalException;
import tframe.common.exception.TFrameSQLException;

public class TFrameXMLAdviceTest {

	/**
	 * One context is shared by all tests in the class and closed once after the last test.
	 */
	private static final ClassPathXmlApplicationContext CONTEXT = new ClassPathXmlApplicationContext("tframe/test-context.xml");

	/**
	 * JUnit builds a new instance for each test, so these beans are looked up again from the
	 * shared context every time.
	 */
	private final SampleJob service = CONTEXT.getBean("sampleService", SampleJob.class);

	private final SampleJob dao = CONTEXT.getBean("sampleDAO", SampleJob.class);

	@AfterClass
	public static void close() {
		CONTEXT.close();
	}

	/**
	 * Returns the exception that escapes the bean. If the call returns normally, it fails with an
	 * AssertionError, which is not a RuntimeException and so is not mistaken for a result.
	 */
	private static RuntimeException thrown(SampleJob layer, RuntimeException failure) {
		try {
			layer.run(failure);
		} catch (RuntimeException e) {
			return e;
		}
		throw new AssertionError("exception expected");
	}

	@Test
	public void controllerReturnValueComesBackThroughAroundAdvice() {
		SampleController controller = CONTEXT.getBean("sampleController", SampleController.class);

		// SampleController implements no interface, so it can only be proxied by subclassing,
		// which this checks.
		assertTrue(AopUtils.isCglibProxy(controller));
		assertEquals("controller", controller.run(null));
	}

	@Test
	public void frameworkExceptionIsRethrownAsTFrameExceptionWithItsText() {
		RuntimeException e = thrown(service, new ConfigFileNotFoundException("app.properties"));

		// The exact class is compared, so a subclass of TFrameException would fail this test.
		assertEquals(TFrameException.class, e.getClass());
		assertEquals("설정 파일을 찾을 수 없습니다: app.properties", e.getMessage());
	}

	@Test
	public void sqlExceptionStaysSqlExceptionWithSqlErrorText() {
		RuntimeException e = thrown(dao, new TFrameSQLException("select"));

		assertEquals(TFrameSQLException.class, e.getClass());
		assertEquals("SQL 처리 중 오류가 발생했습니다.", e.getMessage());
	}

	@Test
	public void tframeAndExternalExceptionsPassUnchanged() {
		TFrameException tframe = new TFrameException("as is");
		TFrameExternalException external = new TFrameExternalException("outside");

		assertSame(tframe, thrown(service, tframe));
		assertSame(external, thrown(dao, external));
	}

	@Test
	public void otherExceptionIsWrappedWithNotDefinedText() {
		IllegalStateException cause = new IllegalStateException("boom");
		RuntimeException e = thrown(service, cause);

		// The class must be exactly RuntimeException, and the original exception must be kept as
		// the cause.
		assertEquals(RuntimeException.class, e.getClass());
		assertEquals("정의되지 않은 오류가 발생했습니다.", e.getMessage());
		assertSame(cause, e.getCause());
	}
}

interface SampleJob {
	String run(RuntimeException failure);
}

class SampleController {
	public String run(RuntimeException failure) {
		return "controller";
	}
}

class SampleServiceImpl implements SampleJob {
	public String run(RuntimeException failure) {
		throw failure;
	}
}

class SampleDAOImpl implements SampleJob {
	public String run(RuntimeException failure) {
		throw failure;
	}
}
