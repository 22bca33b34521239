/*
 * Encrypts a string for use in URLs. encrypt URL-encodes the text, prefixes a ten-digit expiry and
 * a 16-char MD5 check, XORs the result with an RC4-style keystream built from MD5s of the key and
 * a 4-char per-call salt, then Base64-encodes it behind the clear salt. decrypt reads the salt,
 * rebuilds the same keystream, and returns the text only when both the expiry and the check pass;
 * otherwise it returns an empty string.
 */
package com.peltenor.nsrservicecenter.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 地址加密
 */
public class UrlEncryptor {
    /**
     * Key that encrypt and decrypt use when the caller passes null.
     */
    private static String key = "";
    /**
     * Length of the salt that encrypt puts in front of its output and decrypt reads back.
     */
    private static final int keyLength = 4;

    /**
     * 加密
     */
    public static String encrypt(String txt,String key){
        return encrypt(txt, key, 0);
    }
    public static String encrypt(String txt,String key,int expiry){
        String cryptKey = "";
        String keya = "";
        String keyb = "";
        String keyc = "";
        String cryptKeyA = "";
        String resultString = "";
        int cryptKeyALength = 0;
        int resultStringLength = 0;

        try {
            // URL-encoding leaves only ASCII, so after the XOR each source char still fits in one
            // ISO-8859-1 byte.
            txt = URLEncoder.encode(txt, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        key = key != null ? key : UrlEncryptor.key;
        // cryptKey is 32 lowercase hex chars; keya hashes its first half and keyb its second half,
        // and keyb only feeds the integrity check.
        cryptKey = md5(key);
        keya = md5(substring(cryptKey, 0, 16));
        keyb = md5(substring(cryptKey, 16, 16));
        if(keyLength > 0 ){
            // The salt is the last 4 hex chars of the MD5 of the current millisecond time, so two
            // calls with equal input usually give different output.
            keyc = tail(md5OfLong(nowMillis()), -keyLength);
        }else{
            keyc  = "";
        }

        // A 64-char key for the keystream; mixing in the salt makes the keystream differ from call
        // to call.
        cryptKeyA = keya + md5(keya + keyc);
        cryptKeyALength = cryptKeyA.length();

        // Expiry in epoch seconds padded to ten digits, or all zeros when there is no expiry.
        String source = lastTenDigits("0000000000",expiry > 0 ? expiry + nowSeconds() : 0);

        // Layout: a 10-char expiry, a 16-char check over the URL-encoded text and keyb, then the
        // text, so the payload starts at index 26.
        source =   source + substring(md5(txt + keyb),0,16) + txt;
        resultStringLength = source.length();

        resultString = "";


        int[] box = new int[256];
        int[] rndkey = new int[256];

        for(int i = 0; i < 256; i ++){
            box[i] = i;
        }

        for(int i = 0; i<=255; i ++){
            rndkey[i] = cryptKeyA.charAt(i%cryptKeyALength);
        }

        int j = 0;
        // Permutes box with the key chars in the same steps as RC4 key scheduling; decrypt repeats
        // these steps exactly so it can rebuild the keystream.
        for(int i = 0; i < 256; i ++){
            j = (j + box[i] + rndkey[i]) % 256;
            String tmp = String.valueOf(box[ i ]);
            box[ i ] = box[j];
            box[j] = Integer.parseInt(tmp);
        }


        int a = 0;
        j = 0;
        StringBuilder out = new StringBuilder(resultStringLength);
        // Each step advances the permutation and XORs one source char with the next keystream
        // byte. XORing twice with the same byte restores the char, which is what decrypt relies
        // on.
        for (int i = 0; i < resultStringLength; i ++){
            a = (a +1) % 256;
            j = (j + box[a]) % 256;
            String tmp = String.valueOf(box[ a ]);
            box[a] = box[j];
            box[j] = Integer.parseInt(tmp);
            int k = box[((box[a] + box[j]) % 256)];
            out.append((char )(source.charAt(i) ^ k));
        }
        resultString = out.toString();

        // The salt stays in clear text so decrypt can rebuild cryptKeyA. Unpadded output still
        // decodes, because Base64Util.decode skips characters outside its alphabet.
        resultString = keyc + base64Encode(resultString) ;
        //去掉'='
        return resultString.replaceAll("=","");
    }

    /**
     * 解密
     */
    public static String decrypt(String txt, String key){
        String cryptKey = "";
        String keya = "";
        String keyb = "";
        String keyc = "";
        String cryptKeyA = "";
        String resultString = "";
        int cryptKeyALength = 0;
        int resultStringLength = 0;

        key = key != null ? key : UrlEncryptor.key;
        cryptKey = md5(key);
        keya = md5(substring(cryptKey, 0, 16));
        keyb = md5(substring(cryptKey, 16, 16));

        if(keyLength > 0){
            // Reads the salt from the first 4 chars, matching the prefix that encrypt wrote.
            keyc = substring(txt, 0, keyLength);
        }else{
            keyc = "";
        }

        cryptKeyA = keya + md5(keya + keyc);
        cryptKeyALength = cryptKeyA.length();

        txt = tail(txt, keyLength);
        String base4decode = base64Decode(txt);

        resultStringLength = base4decode.length();
        resultString = "";

        int[] box = new int[256];
        int[] rndkey = new int[256];

        for(int i = 0; i < 256; i ++){
            box[i] = i;
        }

        for(int i = 0; i<=255; i ++){
            rndkey[i] = cryptKeyA.charAt(i%cryptKeyALength);
        }

        int j = 0;
        for(int i = 0; i < 256; i ++){
            j = (j + box[i] + rndkey[i]) % 256;
            String tmp = String.valueOf(box[i]);
            box[i] = box[j];
            box[j] = Integer.parseInt(tmp);
        }

        int a = 0;
        j = 0;
        StringBuilder out = new StringBuilder(resultStringLength);
        for (int i = 0; i < resultStringLength; i ++){
            a = (a +1) % 256;
            j = (j + box[a]) % 256;
            String tmp = String.valueOf(box[ a ]);
            box[a] = box[j];
            box[j] = Integer.parseInt(tmp);
            int k = box[((box[a] + box[j]) % 256)];
            out.append((char)(base4decode.charAt(i) ^ (char)k));
        }
        resultString = out.toString();

        resultString = substring(resultString, 0, resultString.length());

        //判断
        String result = "";
        // Accepts the result only if the expiry is zero or later than now, and chars 10 to 25
        // equal the MD5 check recomputed over the payload. Fewer than 26 decoded chars make these
        // substring calls throw.
        if( ((Integer.parseInt(substring(resultString, 0, 10)) == 0)
                || ((Long.parseLong(substring(resultString, 0, 10)) - nowSeconds()) > 0)
        ) && (substring(resultString, 10, 16)
                .equals(substring(md5(tail(resultString, 26) + keyb),0, 16)))){
            result = tail(resultString, 26);
            try {
                result = URLDecoder.decode(result, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }else {
            result = "";
        }

        return result;
    }

    //md5加密
    private static String md5(String text ) {
        // Returns lowercase hex, or null if MD5 is unavailable. The bytes of text come from the
        // platform default charset.
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance( "MD5" );
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
        byte[] output = digest.digest(text.getBytes());
        return toHex(output);
    }

    //md5加密
    private static String md5OfLong(long data){
        return md5(String.valueOf(data));
    }


    //base64解密
    private static String base64Decode(String text){
        String result;
        try {
            byte[] b = Base64Util.decode(text.toCharArray());
            result = new String(b, "iso-8859-1");
        }catch (Exception e){
            result = e.getMessage();
        }
        return result;
    }

    //base64加密
    private static String base64Encode(String text){
        String result;
        try {
            // ISO-8859-1 turns each char below 256 into exactly one byte, mirroring the decoding
            // in base64Decode.
            char[] b = Base64Util.encode(text.getBytes("iso-8859-1"));
            result = new String(b);
        }catch (Exception e){
            result = e.getMessage();
        }
        return result;
    }

    private static String toHex(byte[] bytes) {
        StringBuffer retString = new StringBuffer();
        for (int i = 0; i < bytes.length; ++i) {

            String tmp = Integer.toHexString(bytes[i] & 0xFF);
            if(tmp.length()==1){
                retString.append("0").append(tmp);
            }else{
                retString.append(tmp);
            }
        }
        return retString.toString();
    }

    /**
     * Takes a start and a length, not an end index: substring("abcdef", 2, 3) gives "cde".
     */
    private static String substring(String text, int start, int len) {
        return text.substring(start,start+len);
    }

    /**
     * A positive start drops that many leading chars. Zero or a negative start keeps the last
     * -start chars, so tail("abcdef", -4) is "cdef" and tail(s, 0) is empty.
     */
    private static  String tail(String text, int start) {
        if( start > 0 )
            return text.substring(start);
        else
            return text.substring(text.length() + start);
    }

    private static long nowMillis() {
        return System.currentTimeMillis();
    }

    private static long nowSeconds() {
        return nowMillis() / 1000;
    }

    /**
     * Keeps the last ten chars of prefix plus number: start 12345 gives "0000012345", and start 0
     * gives "0000000000".
     */
    private static String lastTenDigits(String prefix,long start) {
        String s = "";
        s = prefix + start;
        int begin = s.length() - 10;
        s = s.substring(begin,s.length());
        return s;
    }
}
