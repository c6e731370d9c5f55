/*
 * Loads sticker images stored as encrypted assets: getImage opens an asset by name, decrypts its
 * bytes with AES and decodes the result into a bitmap. The Activity part adds nothing beyond the
 * default onCreate, and getImage needs only a Context to reach the asset manager. getImage is
 * static and synchronized, so loads started by several adapter tasks run one at a time.
 */
package com.jalrorex.s;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class TextAlign extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}
	private static final String ALGORITHM = "AES";
	private static final String TRANSFORMATION = "AES";

	/**
	 * Decrypts the asset "dv" + name and decodes it as a bitmap; returns null on failure.
	 */
	public synchronized static Bitmap getImage(Context context, String name) { 
		   byte[] keyBytes = new byte[24];
		    
		    SecretKeySpec secret = new SecretKeySpec(keyBytes, ALGORITHM);  
		    String path=Environment.getExternalStorageDirectory().getAbsolutePath()+"";
		    System.out.println("path======================="+path);
	 try{
		 String keyy="REPLACE_WITH_KEY";
		 AssetManager assetManager = context.getAssets();
	        // The key bytes come from the string's default-charset encoding; AES accepts 16, 24 or
	        // 32 bytes, and any other length makes init throw InvalidKeyException, which is caught
	        // below and gives null.
	        Key secretKey = new SecretKeySpec(keyy.getBytes(), "AES");
	        // Plain "AES" selects the provider's default mode and padding, so the assets must have
	        // been encrypted with those same defaults.
	        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
	        cipher.init(Cipher.DECRYPT_MODE, secretKey);

	        InputStream in = assetManager.open("dv"+name);
	        // available() sets the buffer size and a single read fills it, so the whole asset is
	        // taken to arrive in one read.
	        int size = in.available();
	        byte[] encrypted = new byte[size];
	        in.read(encrypted);
	        in.close();
	        // doFinal throws BadPaddingException or IllegalBlockSizeException when the bytes do
	        // not fit the key and padding; both are caught and give null.
	        byte[] original = cipher.doFinal(encrypted);
	        in.close();
	        // decodeByteArray itself returns null when the decrypted bytes are not in an image
	        // format BitmapFactory can read.
	        return BitmapFactory.decodeByteArray(original, 0,original.length);
	        
	 }catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		}
		return null;
		    
	
	    }
}
