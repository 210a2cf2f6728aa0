/*
 * Scrambles a string by Base64Utils-encoding it, XOR-ing each character with the
 * Base64Utils-encoded key, and encoding the result again; decode runs the same steps in reverse
 * order.
 */
package cn.zalrolix.lib.utils.security;

public class BitSecurityUtil {
	
	public static String encode(String keyStr,String src){
		String rs=Base64Utils.encode(src.getBytes());
		
		String key=Base64Utils.encode(keyStr.getBytes());
		
		char[] data= bitCode(rs.toCharArray(),key.toCharArray());

		return Base64Utils.encode(new String(data).getBytes());
	}
	
	public static String decode(String keyStr,String src){
		byte[] rs=Base64Utils.decode(src);
		
		String key=Base64Utils.encode(keyStr.getBytes());
		
		// bitCode is its own inverse under the same key, so running it again here restores the
		// inner encoded text.
		char[] data= bitCode(new String(rs).toCharArray(),key.toCharArray());
				
		byte[] jg=Base64Utils.decode(new String(data));
		
		return new String(jg);
	}

	/**
	 * XOR-ing each character with every key character in turn has the same effect as one XOR with
	 * all key characters combined; for example keys 'A' and 'B' combine to 0x03, turning 'a' into
	 * 'b'. An empty key leaves the input unchanged.
	 */
	private static char[] bitCode(char[] strs,char[] keys){
		int i;
		int strlen=strs.length;
		int keylen=keys.length;
		
		char rs[]=new char[strlen];
		
		for(i=0;i<strlen;i++){
			rs[i]=strs[i];
			int j;
			for(j=0;j<keylen;j++){
				rs[i]=(char)(rs[i]^keys[j]);
			}
		}
		
		 return rs;
	}
}
