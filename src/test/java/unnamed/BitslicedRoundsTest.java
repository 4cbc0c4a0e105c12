/*
 * Checks five BlockTransform classes, each built around a CipherState, by reading and writing the
 * state's public fields as longs through reflection. The first test shows that each round changes
 * its state and leaves the byte arrays passed to transform untouched, null included. It also shows
 * that each round acts on every bit position on its own: run on a state spliced bit by bit from
 * two seeded states, a round gives the same splice of its two separate results. The second test
 * follows one fixed path through BitslicedSboxRound with hand-set words.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.Function;

public class BitslicedRoundsTest {

    /**
     * words() and state() both walk this same array, so a state turned into values and back keeps
     * each value in its own field.
     */
    private static final Field[] WORDS = CipherState.class.getFields();

    private static long[] words(CipherState state) throws IllegalAccessException {
        long[] values = new long[WORDS.length];
        for (int i = 0; i < WORDS.length; i++) {
            values[i] = WORDS[i].getLong(state);
        }
        return values;
    }

    private static CipherState state(long[] values) throws IllegalAccessException {
        CipherState state = new CipherState();
        for (int i = 0; i < WORDS.length; i++) {
            WORDS[i].setLong(state, values[i]);
        }
        return state;
    }

    /**
     * Fixed seeds give each round the same states on every run.
     */
    private static long[] seeded(long seed) {
        Random random = new Random(seed);
        long[] values = new long[WORDS.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = random.nextLong();
        }
        return values;
    }

    @Test
    public void eachRoundWorksLaneByLaneOnTheStateAlone() throws Exception {
        List<Function<CipherState, BlockTransform>> rounds = Arrays.asList(
                BitsliceBlockFunction::new, BitslicedRound::new, BitslicedSboxRound::new,
                PermutationRound::new, SerpentRoundCipher::new);
        // Each set bit of the mask takes that bit from the first state and each clear bit from the
        // second.
        long mask = 0x0F0F_3C3C_A5A5_FF00L;
        for (int r = 0; r < rounds.size(); r++) {
            long[] first = seeded(2 * r + 1);
            long[] second = seeded(2 * r + 2);
            long[] mixed = new long[WORDS.length];
            for (int i = 0; i < mixed.length; i++) {
                mixed[i] = (first[i] & mask) | (second[i] & ~mask);
            }
            CipherState firstState = state(first);
            CipherState secondState = state(second);
            CipherState mixedState = state(mixed);
            byte[] input = {1, 2, 3, 4};
            byte[] output = {5, 6, 7, 8};

            rounds.get(r).apply(firstState).transform(input, output);
            rounds.get(r).apply(secondState).transform(input, output);
            // The mixed state gets null buffers, so a round that read or wrote its arguments would
            // fail here; with the two array checks below, this shows the rounds use only the
            // state.
            rounds.get(r).apply(mixedState).transform(null, null);

            assertArrayEquals(new byte[]{1, 2, 3, 4}, input);
            assertArrayEquals(new byte[]{5, 6, 7, 8}, output);
            long[] firstAfter = words(firstState);
            long[] secondAfter = words(secondState);
            long[] mixedAfter = words(mixedState);
            // The arrays are compared as strings so the check covers their contents rather than
            // the array references.
            assertNotEquals("round " + r + " changes the state", Arrays.toString(first), Arrays.toString(firstAfter));
            for (int i = 0; i < WORDS.length; i++) {
                // If any output bit depended on a bit from another position, the mixed result
                // would differ in that word from the splice of the two separate results.
                assertEquals("round " + r + ", word " + WORDS[i].getName(),
                        (firstAfter[i] & mask) | (secondAfter[i] & ~mask), mixedAfter[i]);
            }
        }
    }

    @Test
    public void sboxRoundFoldsW62AndW147IntoW11() {
        // With w0, w54 and w62 set and every other word clear, w94 = w62 & w147 equals w147, so
        // w147 ^ w94 adds nothing to w67, and w67, and through w114 also w11, ends set.
        CipherState state = new CipherState();
        state.w0 = -1L;
        state.w54 = -1L;
        state.w62 = -1L;
        new BitslicedSboxRound(state).transform(null, null);
        assertEquals(-1L, state.w11);
    }
}
