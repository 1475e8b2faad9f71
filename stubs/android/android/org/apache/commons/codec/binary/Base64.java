// Stands in for android.org.apache.commons.codec.binary.Base64 (the platform's hidden copy of
// Apache Commons Codec, in no artifact): only the members the app calls, handed on to
// commons-codec's org.apache.commons.codec.binary.Base64.
package android.org.apache.commons.codec.binary;

public class Base64 {

    private Base64() {
    }

    public static byte[] decodeBase64(String base64String) {
        return org.apache.commons.codec.binary.Base64.decodeBase64(base64String);
    }

    public static String encodeBase64String(byte[] binaryData) {
        return org.apache.commons.codec.binary.Base64.encodeBase64String(binaryData);
    }
}
