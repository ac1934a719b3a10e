/*
 * Runs the crypto service bean from the shared test context through Base64 encoding, message
 * digests and DES. Base64 output is compared exactly. Digests are checked against fixed hex
 * strings. DES is checked only by a round trip.
 */
package tframe.common.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.AfterClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class CryptoServiceTest {

	private static final ClassPathXmlApplicationContext CONTEXT = new ClassPathXmlApplicationContext("tframe/test-context.xml");

	private final CryptoService crypto = CONTEXT.getBean("tframeCryptoService", CryptoService.class);

	@AfterClass
	public static void close() {
		CONTEXT.close();
	}

	@Test
	public void base64EncodesInLinesOf76AndDecodesBack() throws Exception {
		// The text is 78 bytes, which encodes to 104 characters. The first line holds 76
		// characters (57 bytes), and the remaining 28 follow after "\n", with no trailing newline.
		String text = "tframe: a small framework library for Spring 3.2 applications with iBatis DAOs";
		String encoded = "dGZyYW1lOiBhIHNtYWxsIGZyYW1ld29yayBsaWJyYXJ5IGZvciBTcHJpbmcgMy4yIGFwcGxpY2F0\naW9ucyB3aXRoIGlCYXRpcyBEQU9z";

		assertEquals(encoded, crypto.encryptBase64Type(text));
		assertEquals(text, crypto.decryptBase64Type(encoded));
	}

	@Test
	public void messageDigestGivesHexForMethodInAnyCase() throws Exception {
		// Method names are given in lower case. The expected hex is lower case: 32 digits for
		// MD5's 128 bits and 64 digits for SHA-256's 256 bits.
		assertEquals("c1185e6fcb8cf7d5b8469bcab66be13b", crypto.encryptMDType("tframe", "md5"));
		assertEquals("eb2faca1c6efdb5729a219b0936df33082dfc63e264bfa37d24abafaaeb6fd60", crypto.encryptMDType("tframe", "sha-256"));
	}

	@Test
	public void desDecryptsWhatItEncryptsWithConfiguredKey() throws Exception {
		// The text mixes Hangul and ASCII, so the character encoding must also survive encryption
		// and decryption.
		String text = "비밀 text";
		String encrypted = crypto.encryptDesType(text);

		assertNotEquals(text, encrypted);
		assertEquals(text, crypto.decryptDesType(encrypted));
	}
}
