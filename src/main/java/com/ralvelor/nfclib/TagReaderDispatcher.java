/*
 * Runs each registered detection strategy in turn against the current tag and returns the first
 * card type that is not UnknownCard. The caller sets the shared CustomModules and Tag through the
 * chained setters before calling detect, which connects the reader before every strategy and
 * closes it after success and on each exception path. When no strategy identifies the card, the
 * registry is reset and an analytics event is sent whose text comes from unscrambleString. That
 * text is built by decodeValue from charTable and the static SequenceState counter, under a shared
 * lock.
 */
package com.ralvelor.nfclib;

import android.nfc.Tag;

import com.ralvelor.nfclib.analytics.AnalyticsTracker;
import com.ralvelor.nfclib.exceptions.CloneDetectedException;
import com.app.cipher.SequenceState;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;

/**
 * <p>
  * Class encapsulation the logic which runs topmost concrete readers in a loop.
 * </p>
 *
 * <p>
 * The standalone factory classes implementing {@link CardReaderStrategy} interface are
 * executed in a loop to detect the card type.
 * For example: {@link DesFireCardDetector}, {@link PlusCardDetector2} and {@link UltralightCardDetector}.
 * </p>
 */
public final class TagReaderDispatcher
{

	/**
	 * Static counters shared by all instances; the setters, detect and the static initializer
	 * recompute them modulo 128.
	 */
	public static int index;
	public static int sequence;
	
	/**
	 * Must be set through setModules before detect, which uses it for the transceiver and reader
	 * on every iteration.
	 */
	public CustomModules modules;
	public Tag tag;

	public final TagReaderDispatcher setModules(CustomModules modules) {
        int current = index;
        int tmp = current + 81;
        sequence = tmp % 128;
        if (!(tmp % 2 != 0)) {
            this.modules = modules;
            current = current + 109;
            sequence = current % 128;
            int tmp1 = current % 2;
            return this;
        }
        this.modules = modules;
        throw null;
    }
	
	public final TagReaderDispatcher setTag(Tag tag) {
		int tmp = sequence + 67;
		index = tmp % 128;
		int tmp1 = tmp % 2;
		// Stored here and handed to each strategy by detect; the setter returns this so calls can
		// be chained.
		this.tag = tag;
		tmp1 = tmp + 35;
		sequence = tmp1 % 128;
		int tmp2 = tmp1 % 2;
		return this;
	}

	/**
	 * Strategies run in the registry's iteration order, so an earlier strategy that recognises the
	 * card hides any later one.
	 */
	public final CardType detect(ListenerRegistry registry)
	{
		Iterator<CardReaderStrategy> iterator = registry.getStrategies()
				.iterator();

		while (iterator.hasNext())
		{
			CardReaderStrategy strategy = iterator.next();
			try
			{
				// close and connect channel to read card type successfully
				modules.getTransceive().getReader().connect();
				// The tag is given to each strategy just before its detection, after the reader
				// has been connected.
				strategy.setTag(this.tag);
				CardType type = strategy.detectCardType(modules);
				// Closing after every attempt lets the next strategy start from a fresh connect.
				modules.getTransceive().getReader().close();
				boolean isCardTypeUnknown = type == CardType.UnknownCard;
				if (isCardTypeUnknown) {
					
					// An unknown result moves on to the next strategy rather than ending the
					// search.
					continue;
				}
				else {
					int tmp = index + 103;
					sequence = tmp % 128;
					int tmp1 = tmp % 2;
					tmp1 = index + 79;
					sequence = tmp1 % 128;
					int tmp2 = tmp1 % 2;
					return type;
				}
			} catch (CloneDetectedException e)
			{
				// life is tough, close the connection to free up the channel
				modules.getTransceive().getReader().close();
				// A detected clone ends the whole run: the registry is reset and the exception
				// reaches the caller.
				registry.reset();

				throw e;
			} catch (RuntimeException e)
			{
				// life is tough, close the connection to free up the channel
				modules.getTransceive().getReader().close();
				// If handleError returns normally the loop continues with the next strategy; if it
				// throws, the exception leaves detect.
				strategy.handleError(e);
			} catch (Exception e)
			{
				// life is tough, close the connection to free up the channel
				modules.getTransceive().getReader().close();
				registry.reset();
				// Any other exception stops the search; control then falls through to the
				// unknown-card path, which resets the registry again.
				break;
			}
		}

		

		registry.reset();
		AnalyticsTracker
			    .getInstance()
			    .sendEvent(
			        unscrambleString(
			            false,
			            "",
			            new int[] { })
			        .intern());
		return CardType.UnknownCard;
	}

	/**
	 * Takes the string's ISO-8859-1 bytes and the first four ids as start index, length, delta and
	 * rotation for decodeValue, passing the boolean as its reverse flag.
	 */
	public static String unscrambleString(boolean isObfuscationEnabled,
			String code, int[] ids) {
		synchronized (SequenceState.lock) {
			byte[] resActualCode = code != null ? code.getBytes(StandardCharsets.ISO_8859_1) : null;
			char[] decodedArray = decodeValue(resActualCode, ids[0], ids[1],
					ids[2], ids[3], isObfuscationEnabled);

			return new String(decodedArray);
		}
	}

	/**
	 * Builds a char array of the given length in stages that each read the previous result: copy
	 * from charTable at the start index; when bytes are given, set each char to twice the table
	 * char minus the previous output char, plus one where the byte is 1; rotate; reverse; subtract
	 * delta.
	 */
	private static char[] decodeValue(byte[] completionArrowNascentValue,
			int completionArrowPresentationEndIndex,
			int completionArrowPresentatiomnValue,
			int completionArrowPresentatiomnDelta,
			int completionArrowPresentatiomnShift,
			boolean reverse) {

		char[] completionArrowNascentValueTemp = new char[completionArrowPresentatiomnValue];
		System.arraycopy(charTable, completionArrowPresentationEndIndex,
				completionArrowNascentValueTemp, 0,
				completionArrowPresentatiomnValue);

		if (completionArrowNascentValue != null) {
			char[] completedValue = new char[completionArrowPresentatiomnValue];
			// The loop index is the static SequenceState.position, so concurrent calls are kept
			// apart only by holding SequenceState.lock.
			SequenceState.position = 0;
			char lastValue = 0;
			while (SequenceState.position < completionArrowPresentatiomnValue) {
				if (completionArrowNascentValue[SequenceState.position] == 1) {
					completedValue[SequenceState.position] = (char) (1
							+ (2 * completionArrowNascentValueTemp[SequenceState.position])
							- lastValue);
				} else {
					completedValue[SequenceState.position] = (char) ((2 * completionArrowNascentValueTemp[SequenceState.position])
							- lastValue);
				}
				lastValue = completedValue[SequenceState.position];
				SequenceState.position++;
			}
			completionArrowNascentValueTemp = completedValue;
		}

		if (completionArrowPresentatiomnShift > 0) {
			char[] temporary = new char[completionArrowPresentatiomnValue];
			System.arraycopy(completionArrowNascentValueTemp, 0, temporary, 0,
					completionArrowPresentatiomnValue);

			// The first shift chars move to the end and the rest move forward, so with length 5
			// and shift 2 the order becomes 2,3,4,0,1.
			System.arraycopy(temporary, 0, completionArrowNascentValueTemp,
					completionArrowPresentatiomnValue - completionArrowPresentatiomnShift,
					completionArrowPresentatiomnShift);

			System.arraycopy(temporary, completionArrowPresentatiomnShift,
					completionArrowNascentValueTemp, 0,
					completionArrowPresentatiomnValue
							- completionArrowPresentatiomnShift);

		}

		if (reverse) {
			char[] temp = new char[completionArrowPresentatiomnValue];
			SequenceState.position = 0;
			while (SequenceState.position < completionArrowPresentatiomnValue) {
				temp[SequenceState.position] = completionArrowNascentValueTemp[completionArrowPresentatiomnValue
						- SequenceState.position - 1];

				SequenceState.position++;
			}
			completionArrowNascentValueTemp = temp;
		}

		if (completionArrowPresentatiomnDelta > 0) {
			SequenceState.position = 0;
			while (SequenceState.position < completionArrowPresentatiomnValue) {
				// Char arithmetic wraps at 16 bits, so subtracting more than a char's value gives
				// a large code point, not a negative one.
				completionArrowNascentValueTemp[SequenceState.position] -= completionArrowPresentatiomnDelta;
				SequenceState.position++;
			}
		}

		return completionArrowNascentValueTemp;
	}
	public static  void initCharTable () {
		charTable = new char[] { };
	}

	/**
	 * Source table for decodeValue, filled by initCharTable when the class is initialised.
	 */
	public static char[] charTable;

	static{
		index = 1;
		initCharTable();
		int tmp = sequence + 77;
		index = tmp % 128;
		if ((tmp % 2 == 0 ? 92 : 10) == 92) {
			throw null;
		}
    }
}
