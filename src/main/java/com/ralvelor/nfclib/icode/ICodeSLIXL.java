/*
 * Implements the ICODE SLIX-L card on top of ICodeBase. The constructor fixes the card type and a
 * geometry of 8 blocks of size 4. destroy, enablePrivacy and passwordProtectAfi build their own
 * frames with sendCustomCommand, while every other override forwards to the superclass method with
 * the same signature. Around each call the two static counters are recomputed from each other
 * modulo 128, and in many methods the parity of that step decides whether the result is returned
 * or an exception is raised after the superclass call has already run. decryptString rebuilds log
 * text from the static keyChars table while holding SequenceState.lock.
 */
package com.ralvelor.nfclib.icode;

import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.interfaces.ILogger;
import com.app.cipher.SequenceState;

import java.io.UnsupportedEncodingException;

/**
 * ICODE SLIX-L card implementation.
 */
public class ICodeSLIXL extends ICodeBase implements IICodeSLIXL {
    /**
     * Shared by all instances and threads with no locking. Each method sets it to (other counter +
     * constant) % 128, so it stays in 0..127 and, because 128 is even, keeps the parity of the
     * sum.
     */
    public static int primaryCounter = 1;
    /**
     * Source characters for decryptString, filled by initKeyChars in the static initializer;
     * decryptString copies a slice of it by offset and length.
     */
    public static char[] keyChars;
    /**
     * Set to 26 when the class loads, from primaryCounter 1 plus 25; the parity of this counter
     * decides the outcome of most overrides that read it.
     */
    public static int secondaryCounter;

    static {
        initKeyChars();
        int step = primaryCounter + 25;
        secondaryCounter = step % 128;
        int parity = step % 2;
    }

    /**
     * step is secondaryCounter + 119. An odd step returns the superclass result; an even step runs
     * the call and then throw null raises NullPointerException. With the initial secondaryCounter
     * 26, step is 145, so the result is returned and primaryCounter becomes 17.
     */
    @Override
    public byte[] easAlarm(byte flags, byte option, byte[] data) {
        int step = secondaryCounter + 119;
        primaryCounter = step % 128;
        if ((step % 2 == 0 ? 38 : 90) != 38) {
            return super.easAlarm(flags, option, data);
        }
        super.easAlarm(flags, option, data);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Always returns the superclass response unchanged. primaryCounter is written twice and ends
     * as (secondaryCounter + 21) % 128, since secondaryCounter is not touched in between.
     */
    @Override
    public byte[] fastInventoryPageRead(byte flags, byte afi, byte maskLength, byte firstPage, byte pageCount, byte[] mask) {
        int step = secondaryCounter + 47;
        primaryCounter = step % 128;
        int parity = step % 2;
        byte[] response = super.fastInventoryPageRead(flags, afi, maskLength, firstPage, pageCount, mask);
        int nextStep = secondaryCounter + 21;
        primaryCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return response;
    }

    /**
     * The return test uses primaryCounter + 63, and the first step does not change primaryCounter.
     * So the result is returned only when primaryCounter is odd; with the initial 1, nextStep is
     * 64 and secondaryCounter ends at 64. When primaryCounter is even, the call runs and a
     * NullPointerException follows.
     */
    @Override
    @Deprecated
    public byte[] getRandomNumber() {
        int step = primaryCounter + 21;
        secondaryCounter = step % 128;
        int parity = step % 2;
        byte[] randomNumber = super.getRandomNumber();
        int nextStep = primaryCounter + 63;
        secondaryCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 59 : 67) == 67) {
            return randomNumber;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the superclass result when primaryCounter + 51 is even, that is when primaryCounter
     * is odd. Otherwise the command runs, its result is dropped, and throw null raises
     * NullPointerException.
     */
    @Override
    public byte[] getRandomNumber(byte flags) {
        int step = primaryCounter + 51;
        secondaryCounter = step % 128;
        if ((step % 2 != 0 ? 54 : 93) != 54) {
            return super.getRandomNumber(flags);
        }
        super.getRandomNumber(flags);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The superclass read runs first. The response is returned only if secondaryCounter + 81 is
     * odd (secondaryCounter even); otherwise 8 / 0 raises ArithmeticException and the response is
     * lost.
     */
    @Override
    public byte[] inventoryPageRead(byte flags, byte afi, byte maskLength, byte firstPage, byte pageCount, byte[] mask) {
        int step = secondaryCounter + 81;
        primaryCounter = step % 128;
        int branch = step % 2 == 0 ? 0 : 1;
        byte[] response = super.inventoryPageRead(flags, afi, maskLength, firstPage, pageCount, mask);
        if (branch == 0) {
            try {
                int trap = 8 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return response;
    }

    /**
     * primaryCounter keeps the parity of secondaryCounter + 65, and adding 89 flips it, so
     * nextStep is even exactly when secondaryCounter is even. In that case the method returns
     * normally; otherwise 51 / 0 raises ArithmeticException after the lock command has run.
     */
    @Override
    @Deprecated
    public void lockPasswordDestroy() {
        int step = secondaryCounter + 65;
        primaryCounter = step % 128;
        int parity = step % 2;
        super.lockPasswordDestroy();
        int nextStep = primaryCounter + 89;
        secondaryCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 77 : 33) != 33) {
            try {
                int trap = 51 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * When secondaryCounter is even, step is odd, branch is 68, and nextStep = secondaryCounter +
     * 83 is odd, so the method returns with primaryCounter at nextStep % 128. When
     * secondaryCounter is odd, throw null raises NullPointerException after the call.
     */
    @Override
    public void lockPasswordDestroy(byte flags) {
        int step = secondaryCounter + 71;
        primaryCounter = step % 128;
        int branch = step % 2 == 0 ? 91 : 68;
        super.lockPasswordDestroy(flags);
        if (branch != 91) {
            int nextStep = secondaryCounter + 83;
            primaryCounter = nextStep % 128;
            if ((nextStep % 2 == 0 ? 0 : 1) != 0) {
                return;
            }
            try {
                int trap = 4 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns normally only when secondaryCounter + 83 is odd, i.e. secondaryCounter is even;
     * otherwise NullPointerException follows the lock command.
     */
    @Override
    @Deprecated
    public void lockPasswordEASAFI() {
        int step = secondaryCounter + 83;
        primaryCounter = step % 128;
        int branch = step % 2 == 0 ? 0 : 1;
        super.lockPasswordEASAFI();
        if (branch != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Same parity rule with the constant 19: an even secondaryCounter returns, and an odd one
     * raises NullPointerException after the call.
     */
    @Override
    public void lockPasswordEASAFI(byte flags) {
        int step = secondaryCounter + 19;
        primaryCounter = step % 128;
        int branch = step % 2 == 0 ? 0 : 1;
        super.lockPasswordEASAFI(flags);
        if (branch == 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * step = primaryCounter + 1 goes to secondaryCounter. An even step (odd primaryCounter)
     * returns; an odd step raises ArithmeticException from 7 / 0 after the call.
     */
    @Override
    @Deprecated
    public void lockPasswordPrivacy() {
        int step = primaryCounter + 1;
        secondaryCounter = step % 128;
        int branch = step % 2 != 0 ? 87 : 5;
        super.lockPasswordPrivacy();
        if (branch != 5) {
            try {
                int trap = 7 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Never branches. primaryCounter becomes (secondaryCounter + 77) % 128, and secondaryCounter
     * then becomes (primaryCounter + 119) % 128 from that new value. Example from 26: primary 103,
     * secondary 94.
     */
    @Override
    @Deprecated
    public void lockPasswordPrivacy(byte flags) {
        int step = secondaryCounter + 77;
        primaryCounter = step % 128;
        int parity = step % 2;
        super.lockPasswordPrivacy(flags);
        int nextStep = primaryCounter + 119;
        secondaryCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * primaryCounter ends as (secondaryCounter + 93) % 128, overwriting the first step. The
     * response is returned when that sum is odd (secondaryCounter even); otherwise
     * NullPointerException follows.
     */
    @Override
    @Deprecated
    public byte[] passwordProtectEas() {
        int step = secondaryCounter + 65;
        primaryCounter = step % 128;
        int parity = step % 2;
        byte[] response = super.passwordProtectEas();
        int nextStep = secondaryCounter + 93;
        primaryCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 15 : 2) == 2) {
            return response;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the superclass result when primaryCounter + 75 is even (primaryCounter odd);
     * otherwise the result is discarded and NullPointerException follows.
     */
    @Override
    public byte[] passwordProtectEas(byte accessConditions) {
        int step = primaryCounter + 75;
        secondaryCounter = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            return super.passwordProtectEas(accessConditions);
        }
        super.passwordProtectEas(accessConditions);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Completes only when primaryCounter + 7 is even (primaryCounter odd), leaving
     * secondaryCounter at (primaryCounter + 13) % 128. An odd step raises ArithmeticException
     * after the password has already been passed to the superclass.
     */
    @Override
    @Deprecated
    public void setPasswordDestroy(byte[] password) {
        int step = primaryCounter + 7;
        secondaryCounter = step % 128;
        int branch = step % 2 != 0 ? 56 : 39;
        super.setPasswordDestroy(password);
        if (branch != 39) {
            try {
                int trap = 72 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = primaryCounter + 13;
        secondaryCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Completes when secondaryCounter + 97 is odd (secondaryCounter even); an even step raises
     * ArithmeticException after the call.
     */
    @Override
    public void setPasswordDestroy(byte[] password, byte flags) {
        int step = secondaryCounter + 97;
        primaryCounter = step % 128;
        int branch = step % 2 == 0 ? 0 : 1;
        super.setPasswordDestroy(password, flags);
        if (branch == 0) {
            try {
                int trap = 79 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Returns when secondaryCounter + 123 is odd (branch 85), which holds for an even
     * secondaryCounter; otherwise NullPointerException follows.
     */
    @Override
    @Deprecated
    public void setPasswordEASAFI(byte[] password) {
        int step = secondaryCounter + 123;
        primaryCounter = step % 128;
        int branch = step % 2 == 0 ? 66 : 85;
        super.setPasswordEASAFI(password);
        if (branch == 85) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * An odd primaryCounter + 25 (even primaryCounter) raises ArithmeticException after the call.
     * Otherwise primaryCounter ends as (secondaryCounter + 79) % 128, using the secondaryCounter
     * just written. Example with primaryCounter 1: step 26, secondaryCounter 26, primaryCounter
     * 105.
     */
    @Override
    public void setPasswordEASAFI(byte[] password, byte flags) {
        int step = primaryCounter + 25;
        secondaryCounter = step % 128;
        int branch = step % 2 != 0 ? 1 : 0;
        super.setPasswordEASAFI(password, flags);
        if (branch == 1) {
            try {
                int trap = 93 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = secondaryCounter + 79;
        primaryCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Never branches. With secondaryCounter 26, primaryCounter becomes 1 (129 % 128) and
     * secondaryCounter then becomes 30.
     */
    @Override
    @Deprecated
    public void setPasswordPrivacy(byte[] password) {
        int step = secondaryCounter + 103;
        primaryCounter = step % 128;
        int parity = step % 2;
        super.setPasswordPrivacy(password);
        int nextStep = primaryCounter + 29;
        secondaryCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Never branches. Both writes go to secondaryCounter and read the unchanged primaryCounter, so
     * only (primaryCounter + 125) % 128 survives.
     */
    @Override
    public void setPasswordPrivacy(byte[] password, byte flags) {
        int step = primaryCounter + 109;
        secondaryCounter = step % 128;
        int parity = step % 2;
        super.setPasswordPrivacy(password, flags);
        int nextStep = primaryCounter + 125;
        secondaryCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Returns the superclass result when secondaryCounter + 83 is odd (secondaryCounter even).
     * Otherwise the write runs, its response is dropped, and NullPointerException follows.
     */
    @Override
    @Deprecated
    public byte[] writeEASId(byte[] easId) {
        int step = secondaryCounter + 83;
        primaryCounter = step % 128;
        if ((step % 2 == 0 ? 19 : 64) != 19) {
            return super.writeEASId(easId);
        }
        super.writeEASId(easId);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * With an even secondaryCounter, step is odd, so the outer branch is taken; nextStep =
     * secondaryCounter + 61 is odd too, so the response is returned with primaryCounter at
     * nextStep % 128. With an odd secondaryCounter the outer branch is skipped and the write is
     * followed by NullPointerException.
     */
    @Override
    public byte[] writeEASId(byte[] easId, byte flags) {
        int step = secondaryCounter + 43;
        primaryCounter = step % 128;
        int parity = step % 2;
        int zero = 0;
        if ((parity == 0 ? 1 : 0) != 1) {
            byte[] response = super.writeEASId(easId, flags);
            int nextStep = secondaryCounter + 61;
            primaryCounter = nextStep % 128;
            if ((nextStep % 2 == 0 ? 1 : zero) == 0) {
                return response;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        super.writeEASId(easId, flags);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * An odd secondaryCounter + 5 (even secondaryCounter) returns after setting primaryCounter to
     * (secondaryCounter + 79) % 128; an even sum raises NullPointerException after the write.
     */
    @Override
    @Deprecated
    public void writePasswordDestroy(byte[] password) {
        int step = secondaryCounter + 5;
        primaryCounter = step % 128;
        int branch = step % 2 == 0 ? 0 : 1;
        super.writePasswordDestroy(password);
        if (branch != 0) {
            int nextStep = secondaryCounter + 79;
            primaryCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * secondaryCounter takes the parity of primaryCounter + 71, and adding 17 flips it back, so
     * nextStep has the parity of primaryCounter. An odd primaryCounter returns; an even one raises
     * NullPointerException.
     */
    @Override
    public void writePasswordDestroy(byte[] password, byte flags) {
        int step = primaryCounter + 71;
        secondaryCounter = step % 128;
        int parity = step % 2;
        super.writePasswordDestroy(password, flags);
        int nextStep = secondaryCounter + 17;
        primaryCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * With an even secondaryCounter, step and primaryCounter are odd, so nextStep = primaryCounter
     * + 105 is even and the method returns. With an odd secondaryCounter, branch is 1 and
     * NullPointerException follows the call.
     */
    @Override
    @Deprecated
    public void writePasswordEASAFI(byte[] password) {
        int step = secondaryCounter + 7;
        primaryCounter = step % 128;
        int branch = step % 2 == 0 ? 1 : 0;
        super.writePasswordEASAFI(password);
        if (branch == 0) {
            int nextStep = primaryCounter + 105;
            secondaryCounter = nextStep % 128;
            if ((nextStep % 2 != 0 ? 25 : 86) == 86) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Never branches. primaryCounter ends as (secondaryCounter + 67) % 128, since secondaryCounter
     * is not changed here.
     */
    @Override
    public void writePasswordEASAFI(byte[] password, byte flags) {
        int step = secondaryCounter + 113;
        primaryCounter = step % 128;
        int parity = step % 2;
        super.writePasswordEASAFI(password, flags);
        int nextStep = secondaryCounter + 67;
        primaryCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Never branches. Both writes go to secondaryCounter from the unchanged primaryCounter,
     * leaving (primaryCounter + 117) % 128.
     */
    @Override
    @Deprecated
    public void writePasswordPrivacy(byte[] password) {
        int step = primaryCounter + 27;
        secondaryCounter = step % 128;
        int parity = step % 2;
        super.writePasswordPrivacy(password);
        int nextStep = primaryCounter + 117;
        secondaryCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * An even secondaryCounter makes step and primaryCounter odd and nextStep = primaryCounter +
     * 23 even, so the method returns. An odd secondaryCounter goes to the final
     * NullPointerException.
     */
    @Override
    public void writePasswordPrivacy(byte[] password, byte flags) {
        int step = secondaryCounter + 101;
        primaryCounter = step % 128;
        int branch = step % 2 == 0 ? 0 : 1;
        super.writePasswordPrivacy(password, flags);
        if (branch == 1) {
            int nextStep = primaryCounter + 23;
            secondaryCounter = nextStep % 128;
            if ((nextStep % 2 != 0 ? 91 : 50) != 91) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Type and geometry are assigned after super(modules), so these values take effect over any
     * the base constructor sets.
     */
    public ICodeSLIXL(CustomModules modules) {
        super(modules);
        cardType = CardType.ICodeSLIXL;
        blockSize = 4;
        blockCount = 8;
    }

	@Override
	public byte[] passwordProtectAfi() {
        int step = secondaryCounter + 27;
        primaryCounter = step % 128;
        // The frame sent depends on the parity of secondaryCounter + 27, and nextStep =
        // secondaryCounter + 31 has the same parity. With an even secondaryCounter the (-90, 96)
        // command is sent and its response returned. With an odd one the (93, 111) command is sent
        // and NullPointerException follows.
        byte[] response = (step % 2 == 0 ? 0 : 1) != 1 ? sendCustomCommand((byte) 93, (byte) 111, new byte[0])
                : sendCustomCommand((byte) -90, (byte) 96, new byte[0]);
        int nextStep = secondaryCounter + 31;
        primaryCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) != 0) {
            return response;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
	}

    /**
     * Logs the password bytes at DEBUG through dumpBytes, then sends them as the payload of custom
     * command 0xb9 with 0x20. The response is returned whatever its content, and primaryCounter
     * afterwards becomes (secondaryCounter + 101) % 128.
     */
    @Override
    public byte[] destroy(byte[] password) throws UnsupportedEncodingException {
        byte[] response;
        // Tag and message text come from decryptString, whose UnsupportedEncodingException
        // propagates out of this method as declared.
        LoggerHolder.getLogger().log(ILogger.LogLevel.DEBUG,
                                      decryptString("", new int[]{}, false).intern(),
                                      decryptString("", new int[]{}, false).intern() + CustomModules.getUtility().dumpBytes(password));
		response = sendCustomCommand((byte) 0xb9, (byte) 0x20, password);
        int step = secondaryCounter + 101;
        primaryCounter = step % 128;
        int parity = step % 2;
        return response;
	}

    /**
     * Same shape as destroy but with command 0xba; afterwards secondaryCounter becomes
     * (primaryCounter + 75) % 128.
     */
    @Override
    public byte[] enablePrivacy(byte[] password) throws UnsupportedEncodingException {
        byte[] response;
        LoggerHolder.getLogger().log(ILogger.LogLevel.DEBUG,
                                      decryptString("", new int[]{}, false).intern(),
                                      decryptString("", new int[]{}, false).intern() + CustomModules.getUtility().dumpBytes(password));
		response = sendCustomCommand((byte) 0xba, (byte) 0x20, password);
        int step = primaryCounter + 75;
        secondaryCounter = step % 128;
        int parity = step % 2;
        return response;
	}

    /**
     * Decodes a string from {@link #keyChars} using the offset, length, shift
     * and rotation given in {@code params}.
     */
    public static String decryptString(String input, int[] params, boolean reverse) throws UnsupportedEncodingException {
        // The input bytes are read only to pick the low bit in the difference step, and a null
        // input skips that step. Every byte index below originalLength is read, so the array must
        // be at least that long.
        byte[] bytes = input != null ? input.getBytes("") : null;
        String s;

        // SequenceState.position is static and serves as the loop index below, so holding
        // SequenceState.lock keeps concurrent callers from moving it mid-loop.
        synchronized (SequenceState.lock) {
            int offset = params[0];
            int originalLength = params[1];
            int range = params[2];
            int rotateAmount = params[3];

            // Extract a substring from keyChars with start 'offset' and length 'originalLength'
            char[] chars = new char[originalLength];
            // offset + originalLength must lie inside keyChars, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(keyChars, offset, chars, 0, originalLength);

            // Undo the running difference, taking the low bit from the input bytes
            if (bytes != null) {
                char[] decrypted = new char[originalLength];
                int index = 0;
                SequenceState.position = index;
                char lastClear = 0;
                // Each output char is twice the stored char, plus 1 when the input byte is 1,
                // minus the previous output char. Example: stored {3, 5} with bytes {1, 0} gives 7
                // - 0 = 7, then 10 - 7 = 3.
                while (index < originalLength) {
                    if (bytes[index] == 1)
                        decrypted[index] = (char) (((chars[index] << 1) + 1) - lastClear);
                    else
                        decrypted[index] = (char) ((chars[index] << 1) - lastClear);
                    lastClear = decrypted[index];
                    index++;
                    SequenceState.position = index;
                }
                chars = decrypted;
            }

            // Rotate left by rotateAmount
            if (rotateAmount > 0) {
                // rotateAmount must not exceed originalLength, or remaining goes negative and
                // arraycopy throws. Example: "abcde" rotated by 2 becomes "cdeab".
                int remaining = originalLength - rotateAmount;
                char[] copy = new char[originalLength];
                System.arraycopy(chars, 0, copy, 0, originalLength);
                // Moves the first rotateAmount chars of `copy` to the end of `chars`
                System.arraycopy(copy, 0, chars, remaining, rotateAmount);
                // Moves the remaining chars of `copy` to the start of `chars`
                System.arraycopy(copy, rotateAmount, chars, 0, remaining);
            }

            // Reverse the chars if requested
            if (reverse) {
                char[] reversed = new char[originalLength];
                SequenceState.position = 0;

                // Index i takes the char from originalLength - 1 - i, so "abc" becomes "cba".
                while (SequenceState.position < originalLength) {
                    reversed[SequenceState.position] = chars[(originalLength - SequenceState.position) - 1];
                    SequenceState.position++;
                }
                chars = reversed;
            }

            // Each char is lowered by range, which is params[2]; for example, 'd' minus 3 gives
            // 'a'. Only positive values are applied.
            if (range > 0) {
                SequenceState.position = 0;
                while (SequenceState.position < originalLength) {
                    chars[SequenceState.position] -= params[2];
                    SequenceState.position++;
                }
            }
            // Convert back to String
            s = new String(chars);
        }
        return s;
    }

    /**
     * Called from the static initializer, so keyChars is set before any decryptString call. It
     * replaces the array, so calling it again discards the current contents.
     */
    public static void initKeyChars() {
        keyChars = new char[]{};
    }

}
