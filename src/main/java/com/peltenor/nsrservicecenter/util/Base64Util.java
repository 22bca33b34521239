/*
 * Encodes bytes to Base64 characters and decodes them back, using the standard alphabet with '='
 * padding; UrlEncryptor passes its ISO-8859-1 strings through it. The decoder skips every
 * character outside the alphabet, '=' included, so unpadded input decodes the same as padded
 * input.
 */
package com.peltenor.nsrservicecenter.util;

/**
 * 自定义base64
 */
public class Base64Util {
    private static char[] ALPHABET;
    private static byte[] DECODE_TABLE;

    static {
        ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=".toCharArray();

        // Maps each character code below 256 to its 6-bit value, or to -1 for characters the
        // decoder skips: 'A'-'Z' become 0-25, 'a'-'z' become 26-51, and '0'-'9' become 52-61.
        DECODE_TABLE = new byte[256];
        for (int i=0; i<256; i++){
            DECODE_TABLE[i] = -1;
        }
        for (int i=65; i<=90; i++){
            DECODE_TABLE[i] = (byte) (i-65);
        }
        for (int i=97; i<=122; i++){
            DECODE_TABLE[i] = (byte) (i+26-97);
        }
        for (int i=48; i<=57; i++){
            DECODE_TABLE[i] = (byte) (i+52-48);
        }
        DECODE_TABLE[43] = (byte) 62;
        DECODE_TABLE[47] = (byte) 63;

    }

    public static char[] encode(byte[] data) {
        // Each group of up to 3 input bytes yields 4 characters, so 4 bytes give ((4+2)/3)*4 = 8
        // chars.
        char[] out = new char[((data.length + 2) / 3) * 4];
        for (int i = 0, index = 0; i < data.length; i += 3, index += 4) {

            int temp = (data[i] & 0xff) <<8;
            boolean quad = false;
            boolean trip = false;

            if (i+1 < data.length){
                temp |=data[i+1] & 0xff;
                quad = true;
            }

            temp <<= 8;
            if (i+2<data.length){

                temp |= data[i+2] & 0xff;
                trip = true;
            }
            // A missing second or third byte selects index 64, which is '='; a group holding one
            // trailing byte therefore ends in "==".
            out[index+3] = ALPHABET[trip ? temp & 0x3F : 64];
            temp >>=6;
            out[index+2] = ALPHABET[quad ? temp & 0x3F : 64];
            temp >>=6;
            out[index+1] = ALPHABET[temp & 0x3F];
            temp >>= 6;
            out[index+0] = ALPHABET[temp & 0x3F];
        }
        return out;
    }

    public static byte[] decode(char[] data) {
        int len = data.length;
        for (int i=0; i<data.length; i++){
            if (data[i] > 255 || DECODE_TABLE[data[i]] < 0){
                --len;
            }
        }

        // Three leftover chars carry 18 bits, enough for 2 bytes, and two leftover chars carry 12
        // bits, enough for 1 byte; 6 valid chars therefore give 3 + 1 = 4 bytes.
        int estimatedLen = (len/4)*3;
        if (len % 4 == 3){
            estimatedLen +=2;
        }
        if (len % 4 == 2){
            estimatedLen += 1;
        }
        byte[] out = new byte[estimatedLen];
        int s=0, d=0, cache=0, shift=0;
        byte c;
        while (s<data.length){
            if (data[s] > 255){
                c = -1;
            } else {
                c = DECODE_TABLE[data[s]];
            }
            ++s;
            if (c<0){
                continue;
            }
            // Appends 6 bits and emits the top 8 buffered bits once at least 8 are pending.
            cache = cache << 6 | c;
            shift +=6;
            if (shift >=8){
                out[d++] = (byte)(cache >> (shift -=8) & 0xFF);
            }
        }
        // Compares the bytes written with the estimate; a mismatch throws java.lang.Error, which
        // catch (Exception) blocks do not catch.
        if (d != out.length){
            throw new Error("Miscalculated data length (wrote " + d
                    + " instead of " + out.length + ")");
        }
        return out;
    }
}
