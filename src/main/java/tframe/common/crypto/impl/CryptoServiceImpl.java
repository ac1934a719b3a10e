/*
 * Implements the string conversions with java.util.Base64 in MIME form, MessageDigest and a DES
 * Cipher. The DES key is read from the configuration key "desCryptoKey" on each call, so a changed
 * value takes effect on the next call. Encrypted bytes are Base64 encoded with the same encoder,
 * and the decrypting side reverses that with the MIME decoder.
 */
package tframe.common.crypto.impl;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;

import javax.annotation.Resource;
import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import tframe.common.configuration.ConfigurationService;
import tframe.common.crypto.CryptoService;

public class CryptoServiceImpl implements CryptoService {

	/**
	 * Breaks the output into lines of at most 76 characters separated by '\n'; the MIME decoder
	 * used for decoding skips those separators.
	 */
	private static final Base64.Encoder BASE64_ENCODER = Base64.getMimeEncoder(76, new byte[] { '\n' });

	@Resource(name = "tframeConfigurationService")
	private ConfigurationService config;

	@Override
	public String encryptBase64Type(String targetString) {
		// The platform default charset is used here and in decryptBase64Type, so a round trip
		// holds on the same charset.
		return new String(BASE64_ENCODER.encode(targetString.getBytes())).trim();
	}

	@Override
	public String decryptBase64Type(String targetString) throws IOException {
		Base64.Decoder dec = Base64.getMimeDecoder();

		return new String(dec.decode(targetString));
	}

	@Override
	public String encryptMDType(String targetString, String method) throws NoSuchAlgorithmException {

		byte[] unencodedPassword = targetString.getBytes();

		// Unknown algorithm names make getInstance throw NoSuchAlgorithmException.
		method = method.toUpperCase();

		MessageDigest md = MessageDigest.getInstance(method);

		md.reset();
		md.update(unencodedPassword);

		byte[] encodedPassword = md.digest();

		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < encodedPassword.length; i++) {
			// Pads single-digit bytes, so 0x0A becomes "0a" and each byte yields exactly two
			// digits; an MD5 digest becomes 32 characters.
			if ((encodedPassword[i] & 0xff) < 0x10) {
				buf.append("0");
			}
			buf.append(Long.toString(encodedPassword[i] & 0xff, 16));
		}
		return buf.toString();
	}

	@Override
	public String encryptDesType(String targetString) throws InvalidKeyException, InvalidKeySpecException, NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException,
			BadPaddingException {

		/*
		 * DESKeySpec는 8바이트의 배열 길이를 가져야 함. 설정으로부터 해당 값 읽어오도록
		 * 설정함.
		 */
		DESKeySpec skeySpec = new DESKeySpec(config.getString("desCryptoKey").getBytes());

		SecretKeyFactory sKeyFactory = SecretKeyFactory.getInstance("DES");
		// DESKeySpec uses only the first 8 bytes of a longer key value.
		SecretKey sKey = sKeyFactory.generateSecret(skeySpec);

		// With the standard JDK provider, plain "DES" means ECB mode with PKCS5 padding, so a
		// 5-byte input becomes 8 bytes, then 12 Base64 characters.
		Cipher cipher = Cipher.getInstance("DES");
		cipher.init(Cipher.ENCRYPT_MODE, sKey);

		byte[] inputBytes = targetString.getBytes();
		byte[] encryptionBytes = cipher.doFinal(inputBytes);

		return BASE64_ENCODER.encodeToString(encryptionBytes);
	}

	@Override
	public String decryptDesType(String targetString) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException, IOException,
			IllegalBlockSizeException, BadPaddingException {

		/*
		 * DESKeySpec는 8바이트의 배열 길이를 가져야 함. 설정으로부터 해당 값 읽어오도록
		 * 설정함.
		 */
		DESKeySpec skeySpec = new DESKeySpec(config.getString("desCryptoKey").getBytes());
		SecretKeyFactory sKeyFactory = SecretKeyFactory.getInstance("DES");
		SecretKey sKey = sKeyFactory.generateSecret(skeySpec);

		Cipher cipher = Cipher.getInstance("DES");
		cipher.init(Cipher.DECRYPT_MODE, sKey);

		// Mirrors encryptDesType, since its Base64 output may contain line breaks.
		byte[] encryptionBytes = Base64.getMimeDecoder().decode(targetString);

		// A wrong key or damaged input usually ends here with BadPaddingException.
		byte[] recoveredBytes = cipher.doFinal(encryptionBytes);

		return new String(recoveredBytes);
	}
}
