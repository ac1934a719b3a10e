/*
 * Reversible Base64 and DES conversions of strings, plus a one-way hex message digest.
 */
package tframe.common.crypto;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public interface CryptoService {
	String encryptBase64Type(String targetString);

	String decryptBase64Type(String targetString) throws IOException;

	/**
	 * The method argument is a MessageDigest algorithm name, and the result is a lowercase hex
	 * string.
	 */
	String encryptMDType(String targetString, String method) throws NoSuchAlgorithmException;

	/**
	 * DES output is returned as Base64 text that decryptDesType accepts.
	 */
	String encryptDesType(String targetString) throws InvalidKeyException, InvalidKeySpecException, NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException,
			BadPaddingException;

	String decryptDesType(String targetString) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException, IOException, IllegalBlockSizeException,
			BadPaddingException;
}
