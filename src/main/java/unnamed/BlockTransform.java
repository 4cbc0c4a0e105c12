package unnamed;

/**
 * One bitsliced round over a shared CipherState. The byte arrays are part of the signature only.
 */
public interface BlockTransform {
    void transform(byte[] input, byte[] output);
}
