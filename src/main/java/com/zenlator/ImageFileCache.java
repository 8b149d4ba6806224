/*
 * Stores raw image bytes as files in a fixed external-storage directory, naming each file by
 * HashUtil.hashKey of the caller's key so any URL becomes a valid file name. saveBytes creates the
 * directory and overwrites the file. loadBytes returns null when the file is missing, and hasBytes
 * only checks that the file exists. Keys whose hashes collide share one file. IO failures in
 * loadBytes are rethrown unchecked, while saveBytes declares IOException.
 */
package com.zenlator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.util.ByteArrayBuffer;

public final class ImageFileCache
{
	private static String rootDir = "/sdcard/";
	private static String cacheSubDir = "kaixinmahua/";

	public static void saveBytes(String key, byte[] data) throws IOException
	{
		key=HashUtil.hashKey(key);
		String dir = rootDir + cacheSubDir;
	   // mkdirs is called every time; it simply does nothing once the directory exists.
	   new File(dir).mkdirs();
	   dir += key;
	   File imageFile = new File(dir);
	   if (!imageFile.exists())
		   imageFile.createNewFile();
		
	   // Opening the stream truncates any existing file, so earlier contents are replaced.
	   FileOutputStream fos=new FileOutputStream(imageFile);
	   try {
	   fos.write(data);
	   } finally {
	   fos.close();
	   }
	}
	public static byte[] loadBytes(String key)
	{
		key = HashUtil.hashKey(key);
		return readFile(rootDir + cacheSubDir,key);
	}
	private static byte[] readFile(String dir,String key)
	{
	  try
	  {
		  String filePath=dir+key;
		   File file =  new File(filePath);
		   
		if(file.exists()){
			    // try-with-resources closes the stream even when a read throws.
			    try (InputStream instream=new FileInputStream(file)) {
         		       	ByteArrayBuffer bitmapBuffer=new ByteArrayBuffer(1024);
         		       	byte[] temp=new byte[1024];
	        		      int readLen=0; 
		       		      while((readLen=instream.read(temp))!=-1){
		    		   	      bitmapBuffer.append(temp, 0, readLen); 
		    		   	      	} 
		        		    instream.close();
		        		    return bitmapBuffer.toByteArray(); 
		        		    }
		        		     }else{
		        		     return null; 
		        		    } }catch(IOException e){ 
		        	   throw sneakyThrow(e); 
		        	   } 
	 }
		
	
	
	
	  public static boolean hasBytes(String key)
	  {
		  key =HashUtil.hashKey(key);
		
		  String filePath = rootDir + cacheSubDir + key;
		   File file =  new File(filePath);
			return file.exists();
	
	  }

	  // Rethrows a checked exception without declaring it.
	  @SuppressWarnings("unchecked")
	  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	  {
		  throw (T) thrown;
	  }
}
