package crypto;

import java.nio.charset.StandardCharsets;

public final class XorCipher {

    /**
     * XOR原地异或
     *
     * @param data 待加密/解密的数据
     * @param key  密钥
     * @return 异或后的数据，和原始data引用一致（原地修改）
     */
    public static byte[] xorInPlace(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        for (int i = 0, j = 0; i < dataLen; i++, j++) {
            if (j >= keyLen) {
                j = 0; // 循环复用密钥
            }
            data[i] ^= key[j];
        }
        return data;
    }

    /**
     * XOR异或并按UTF-8转换为字符串（原地修改data）
     *
     * @param data 待解密数据
     * @param key  密钥
     * @return 异或后按UTF-8解码得到的字符串
     */
    public String xorToString(byte[] data, byte[] key) {
        byte[] result = xorInPlace(data, key);
        return new String(result, StandardCharsets.UTF_8);
    }

}
