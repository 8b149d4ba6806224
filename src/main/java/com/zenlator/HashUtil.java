/*
 * Turns a string into a hex file name. The high 32 bits are String.hashCode, and the low 32 bits
 * are an FNV-1a style hash of the chars with extra shift mixing.
 */
package com.zenlator;

final class HashUtil
{	
	static int seed=-2023358767;
	static int offset=0;
	
	public static String hashKey(String data){
		long key=data.hashCode();
		key<<=32;
		int hash=(int) 2166136261l;
		int len=data.length();
		for(int i=0;i<len;i++){
			hash=(hash^data.charAt(i))*16777619;
		}
		hash+= (hash<<13);
		hash ^= (hash>>7);
		hash += (hash<<3);
		hash ^= (hash>>17);
		hash += (hash<<5);
		// The mask keeps a negative hash from sign-extending over the high half.
		key|=hash & 0xffffffffL;
		
		return Long.toHexString(key);
	}
}
