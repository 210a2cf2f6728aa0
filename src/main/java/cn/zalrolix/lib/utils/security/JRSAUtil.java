/*
 * Encrypts text in chunks of at most 120 UTF-8 bytes, each chunk through RSA.encryptByPublicKey
 * with an RSAPublicKey built from MODULUS and PUBLIC_EXPONENT, and joins the results with '#'.
 * rsaDecrypt splits on '#', decrypts each piece with the private key built from MODULUS and
 * PRIVATE_EXPONENT, removes zero bytes with trimnull, and joins the plaintexts in order. Because
 * splitstring breaks only between code points, each piece decrypts to whole characters. main
 * decrypts a fixed sample and prints the result.
 */
package cn.zalrolix.lib.utils.security;

import java.io.UnsupportedEncodingException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.List;

public class JRSAUtil {
	
	/**
	 * Both the public and the private key are built from this decimal modulus, so MODULUS,
	 * PUBLIC_EXPONENT and PRIVATE_EXPONENT must stay a matching set.
	 */
	private static final String MODULUS="117286646466838647429221254480284874234036787730705138361135975461351104259323799743460441836789726452479843556671905583753535607600620767911394720284487476936903093386722937158634857154946872625241553591093037746383568427701962048844296057666370506629038278044881645807099098287629922749217736272267187766813";
	private static final String PUBLIC_EXPONENT="65537";
	private static final String PRIVATE_EXPONENT="<PRIVATE_EXPONENT>";

    /**
     * The key is rebuilt from the decimal strings on every call; nothing is cached.
     */
    private static String RsaEncrypt(String datasource) throws Exception{

    	RSAPublicKey pubKey = RSA.getPublicKey(MODULUS, PUBLIC_EXPONENT);
    	
        return RSA.encryptByPublicKey(datasource,pubKey);  
    } 
  
    private static String RsaDecrypt(String src)  throws Exception{  

    	RSAPrivateKey privateKey=RSA.getPrivateKey(MODULUS, PRIVATE_EXPONENT);

        return RSA.decryptByPrivateKey(src,privateKey);
    } 
  
    
    public static String rsaEncrypt(String data) throws Exception{
    	// An empty string yields no chunks, so the result is "".
    	String[] datas=splitstring(data,120);
    	
    	if(datas==null||datas.length==0)return "";
    	
    	String rs="";
    	for(int i=0;i<datas.length;i++){
    		rs=rs+RsaEncrypt(datas[i])+"#";
    	}
    	
    	// Drops the '#' after the last chunk, so n chunks are joined by n-1 separators.
    	return rs.substring(0,rs.length()-1);
    }
    
    public static String rsaDecrypt(String data) throws Exception{
    	// Pieces are decrypted in order and concatenated, undoing the chunking done by rsaEncrypt.
    	String[] datas=data.split("#");
    	String rs="";
    	
    	for(int i=0;i<datas.length;i++){
    		rs=rs+trimnull(RsaDecrypt(datas[i]));
    	}
    	
    	return rs;
    }
    
    
    /**
     * A chunk is closed once its byte total lands in the window from length-3 to length; for ASCII
     * text and length 120 that happens at 117 bytes. A 300-character ASCII string therefore gives
     * chunks of 117, 117 and 66.
     */
    private static String[] splitstring(String str,int length) throws UnsupportedEncodingException{
    	int i,len=0,totalLen=0,starti=0;
    	byte[] bytes;
    	
    	List<String> rs=new ArrayList<String>();
    	
    	// Steps by code point, so a surrogate pair is counted as its 4 UTF-8 bytes and never split;
    	// a chunk closes within 4 bytes of the limit, so no character can step past it.
    	for(i=0;i<str.length();i=str.offsetByCodePoints(i,1)){
    		int end=str.offsetByCodePoints(i,1);
    		bytes=str.substring(i,end).getBytes("UTF-8");
    		
    		len=bytes.length;
    		totalLen=totalLen+len;
    		
    		if(totalLen<=length&&totalLen+4>length){
    			totalLen=0;
    			rs.add(str.substring(starti, end));
    			starti=end;
    		}
    		
    		// After every step, a remainder that fits within length is taken as the final chunk,
    		// so a string of 120 bytes or fewer becomes one chunk.
    		bytes=str.substring(starti).getBytes("UTF-8");
    		if(bytes.length<=length){
    			rs.add(str.substring(starti));
    			break;
    		}
    	}
    	
    	String[] result=new String[rs.size()];
    	rs.toArray(result);
    	
    	return result;
    }
    
    /**
     * In UTF-8 a zero byte only ever encodes U+0000, so removing zero bytes drops NUL characters
     * and leaves every other character intact.
     */
    private static String trimnull(String v) throws UnsupportedEncodingException{
    	List<Byte> list=new ArrayList<Byte>();
    	
    	byte[] bytes=v.getBytes("UTF-8");
    	
    	for(int i=0;bytes!=null&&i<bytes.length;i++){
    		if(bytes[i]==0){
    			continue;
    		}
    		list.add(bytes[i]);
    	}
    	
    	byte[] rsb=new byte[list.size()];
    	for(int i=0;i<list.size();i++){
    		rsb[i]=list.get(i);
    	}
    	
    	return new String(rsb,"UTF-8");
    }
    /**
     * If decryption throws, the stack trace is printed and the original input is printed
     * unchanged.
     */
    public static void main(String[] args) throws Exception {  
    	
    	String data="63D4AE7EE8740ABF57BA13DE0425E397CC55367D1866307B6D39B9782FB5149E07398181569162A92A0E50E4F0048F057B6984006F5EF39096F0CD14BABEBFB437A816CEAE2B51E960FC01F306C9926F6CD60595C3DE244BFD6B45A16AA3D575A6C744D1C2E71DA533C2F4DE080F56F28E8AA3B543181FBDFD4985312D2D38ED9397FB793682C412AE22024677F8F9273CFDB41B624EA157ED7204A38B41C1A56161D1982A0ABD8E088B4CCCBC77353A8A7C2704386AB3BDA9019BF2DF15D701E7AF48701F733992BBFC47F65194FF75E233625DB9CEA2AD5FFDD993A840D4CE654820C67A4D128E3096E9A32FB58DAEA678A761FDB89429DC744D9198122D92#92F8F1B9E08E62FDCAA07F62F6E30CD214E00F969FBF420FBE9E31463DF6926BF47B2318FC1D9CA12C9432F92E811B9C72850A691786D4E8E4357538A4C6C981423251C2A752C98DFE1880289422C780A626F51C6A0CBD93D703EF822DD7255889FE933C3B7B9023385E302F77048A617212F3DD6DBCF1F91F9C78F520E6A5F1";
    	
    	try{
    		data=rsaDecrypt(data);
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    	
    	System.out.println(data);
         
    }  
}
