/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, turning ciphertext into
 * Base64 text and back. Both methods reject any key that is not exactly 16 characters, print a
 * message and return null. They build the cipher with the same IV bytes, so text from encrypt
 * decrypts only with the same key; encrypt lets cipher errors propagate, while decrypt catches
 * everything and returns null.
 */
package com.selmefen.main;

import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesUtil {
/*加密用的Key 可以用26个字母和数字组成
*此处使用AES/CBC加密模式，key需要为16位。
*/
public static String defaultKey = "ABCDEFGHIJKLMNOP";

private static byte[] hexDigits = { 
	'0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f' 
}; 
 
/*
 *AES/CBC 
 *加密解密方法 针对CBC加密模式的。
 */

public static String encrypt(String cleartext, String encryptKey)
throws InvalidAlgorithmParameterException, InvalidKeyException, 
 NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
String encryptedString = null;

// A null or wrong-length key gives null instead of an exception, so callers must check the result
// before using it.
if(encryptKey == null) {
System.out.print("Key为空null");
return encryptedString;
}
//判断key的长度是不是16位
if(encryptKey.length()!=16) {
System.out.print("Key长度不是16位");
return encryptedString;
}

byte[] raw = encryptKey.getBytes();
SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");//"算法/模式/补码方式"
cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec("0102030405060708".getBytes()));
// Padding rounds up to whole 16-byte blocks and always adds at least one byte: an 11-byte text
// becomes 16 bytes, which Base64 turns into 24 characters.
byte[] encrypted = cipher.doFinal(cleartext.getBytes());
// Base64.DEFAULT ends the text with a line break; MainActivity trims it off.
return Base64.encodeToString(encrypted, Base64.DEFAULT);
}

public static String decrypt(String encrypted, String encryptKey) { 
	String originalString = null;

	try{
		if(encryptKey == null)
		{
			System.out.print("Key为空null");
			return originalString;
		}
		//判断Key是否为16位
		if(encryptKey.length()!=16)
		{
			System.out.print("Key长度不是16位");
			return originalString;
		}
		
		byte[] raw = encryptKey.getBytes("ASCII");
		SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");//"算法/模式/补码方式"
		cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec("0102030405060708".getBytes()));
		byte encryptedBytes[]= Base64.decode(encrypted, Base64.DEFAULT);
		
		// Failures of doFinal, such as a wrong key or damaged data failing the padding check, are
		// printed here and leave the result null.
		try{
			byte[] decrypted = cipher.doFinal(encryptedBytes);
			originalString = new String(decrypted);
		}
	    catch(Exception e)
	    {
	      System.out.println(e.toString());
	    }
		
	    return originalString;
	    
	} catch (Exception ex) {
		System.out.println(ex.toString());
		return originalString;
	}
	
}
}
