/*
 * Hashes a long by XOR-folding its high 32 bits into its low 32 bits.
 */
package app.hash;

public class LongHashing {
    /**
     * For example, 1L << 32 gives 0x100000001 after folding, which casts to 1.
     */
    public static int hashLong(long value) {
        return (int) (value ^ (value >>> 32));
    }
}
