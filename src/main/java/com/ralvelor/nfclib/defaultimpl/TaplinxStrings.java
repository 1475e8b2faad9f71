/*
 * Builds a set of interned text constants at class load time by decoding slices of one packed
 * character table. The first static block fills decodeTable and xorKey through loadDecodeTable.
 * The second block then calls decodeString once per constant, passing a key character, a start
 * offset and a length that it computes from platform calls and sign comparisons. decodeString XORs
 * each table char with its position times xorKey and with the key, and it holds BaseState.lock
 * while it uses the shared loop index BaseState.index. Java runs static initializers in textual
 * order, so the table is loaded before any constant is assigned, and the last block runs only
 * after every constant exists.
 */
package com.ralvelor.nfclib.defaultimpl;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.app.cipher.BaseState;

import java.nio.ByteBuffer;

public final class TaplinxStrings {

    // Packed character table that decodeString slices and XORs
    public static char[] decodeTable;

    /**
     * decodeString multiplies this by each character position. loadDecodeTable sets it once, right
     * after the table. Because it is a long, the product with a large index can wrap, but only the
     * low 16 bits of each XOR survive the char cast in decodeString.
     */
    public static long xorKey;

    /**
     * Its initializer comes before all three static blocks in the source, so it already holds 1
     * when the last block reads it.
     */
    public static int counter = 1;

    static {
        // This has to run before the constant block below, because decodeString reads decodeTable
        // and xorKey. If the table were still null there, building the first constant would throw
        // NullPointerException and class initialization would fail.
        loadDecodeTable();
    }

    /**
     * Every constant below is final and has no initializer, so each one is assigned exactly once
     * in the second static block, as definite assignment requires. An exception while decoding any
     * of them aborts class initialization: the JVM reports it as ExceptionInInitializerError, and
     * later uses of the class get NoClassDefFoundError.
     */
    public static final String MF_ULTRALIGHT_AES;
    public static final String UL_AES_208B_50PF_DELIVERY_TYPE;
    public static final String UL_AES_208B_17PF_DELIVERY_TYPE;
    public static final String UL_AES_104B_50PF_DELIVERY_TYPE;
    public static final String UL_AES_104B_17PF_DELIVERY_TYPE;
    public static final String NTAG_224_DNA_SD;
    public static final String NTAG_224_DNA;
    public static final String NTAG_223_DNA_SD;
    public static final String NTAG_223_DNA;
    public static final String NTAG_224_SD_DELIVERY_TYPE;
    public static final String NTAG_224_DELIVERY_TYPE;
    public static final String NTAG_223_SD_DELIVERY_TYPE;
    public static final String NTAG_223_DELIVERY_TYPE;
    public static final String UNKNOWN_UL_NANO_TAG_TYPE;
    public static final String UL_NANO48_DELIVERY_TYPE;
    public static final String UL_NANO40_DELIVERY_TYPE;
    public static final String PACK_LEN_SHOULD_BE_FOUR;
    public static final String PWD_LEN_SHOULD_BE_FOUR;
    public static final String COUNTER_VALUE_SHOULDNT_BE_NEGATIVE;
    public static final String INVALID_COUNTER_NUM;
    public static final String UL_EV1_NO_LOCK_PAGE_GREATER_THAN;
    public static final String UNKNOWN_UL_EV1_TAG_TYPE;
    public static final String ULH_EV1_21_DELIVERY_TYPE;
    public static final String UL_EV1_21_DELIVERY_TYPE;
    public static final String ULH_EV1_11_DELIVERY_TYPE;
    public static final String UL_EV1_11_DELIVERY_TYPE;
    public static final String VALUE_SOULD_BE_BW_ZERO_FIFTEEN;
    public static final String PROGRAM_3DESKEY_WRONG_KEY_LEN;
    public static final String AUTH_FAILED;
    public static final String AUTH_STEP_ONE_FAILED;
    public static final String UL_C_DELIVERY_TYPE;
    public static final String BLOCK_STATIC_LOCK_EXCEPTION;
    public static final String UL_DELIVERY_TYPE;
    public static final String EVENT_STR_TOKEN;
    public static final String ULTRALIGHT;
    public static final String ULTRALIGHT_EV1;
    public static final String ULTRALIGHT_C;
    public static final String REG_FAILED_AFTER_FREE_TRIAL;
    public static final String KEY_LEN_SHOULD_BE_33_BYTES;
    public static final String ACCESS_FOR_MODULE_NOT_ALLOWED;
    public static final String NEG_AUTH_LIM_INVALID;
    public static final String TAG_NOT_SUPPORT_RAED_SIGN;
    public static final String SIGN_CANT_VERIFY;
    public static final String SIGN_VERIFIED;
    public static final String FROM_PAGE_ADDRESS_INVALID;
    public static final String RESP_LEN_ZERO;
    public static final String WRITING_CONFIG_FAILED;
    public static final String NO_NDEF_TLV_FOUND_CARD_NOT_NDEF_FORMATTED;
    public static final String NDEF_MSG_CANT_EXCEED_T2T_AREA;
    public static final String LEN_OF_NDEF_CANT_BE_EMPTY;
    public static final String CARD_NOT_NDEF_FORMATTED;
    public static final String CARD_NOT_T2T_FORMATTED;
    public static final String NDEF_MSG_CANT_EXCEED_USER_MEM;
    public static final String NDEF_MSG_CANT_BE_NULL;
    public static final String DATA_LEN_SHOULD_BE_FOUR_BYTES;
    public static final String CC_WRITE_ACCESS_NOT_FREE;
    public static final String CC_READ_ACCES_NOT_FREE;
    public static final String DATA_LENGTH_WRONG;
    public static final String DATA;
    public static final String WRITE_PARAMETER;
    public static final String INVALID_PAGE_NUMBER;
    public static final String PAGE_NUMBER;
    public static final String ACTION_NDEF_WRITE;
    public static final String ACTION_NDEF_READ;
    public static final String ACTION_WRITE_TAG;
    public static final String ACTION_FAST_READ_TAG;
    public static final String ACTION_READ_TAG;
    public static final String ACTION_READ_ALL;
    public static final String CATEGORY_TAG_OPERATION;
    public static final String TAG_IS_NULL;
    public static final String CUSTOM_MODULE_NULL;

    /**
     * Keeps the default 0 until the last static block stores counter + 65 reduced modulo 128.
     */
    public static int counterMod;

    static {
        // key and offset are scratch locals shared by many constants. Each is reassigned right
        // before the call that uses it, so no value carries from one constant to the next.
        char key;
        int offset;
        // Each decodeString call takes three values: the XOR key char, the first table index and
        // the number of chars to read. An int result narrowed with a char cast keeps only its low
        // 16 bits.
        key = (char) View.resolveSize(0, 0);
        float maxVolume = AudioTrack.getMaxVolume();
        float minVolume = AudioTrack.getMinVolume();
        // The nested conditional is a three-way sign: 1 for a positive value, 0 for zero and -1
        // otherwise. That includes NaN, because both comparisons are false for it. The base
        // constant is then shifted by that sign, here 1 minus the sign for the offset and 21 plus
        // the sign for the length.
        MF_ULTRALIGHT_AES = decodeString(key, 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 21).intern();
        // Base offsets rise through the block: 1, 21, 31, 38 and so on up to 1781. Changing a base
        // constant or a base length moves which table chars a constant reads. Reordering whole
        // statements does not, since each call reads only its own arguments.
        UL_AES_208B_50PF_DELIVERY_TYPE = decodeString((char) (TextUtils.lastIndexOf("", '0', 0) + 1),
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 21,
                (ViewConfiguration.getTapTimeout() >> 16) + 9).intern();
        UL_AES_208B_17PF_DELIVERY_TYPE = decodeString((char) (61381 - ExpandableListView.getPackedPositionChild(0L)),
                TextUtils.lastIndexOf("", '0') + 31, 8 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern();
        UL_AES_104B_50PF_DELIVERY_TYPE = decodeString((char) (12430 - Color.argb(0, 0, 0, 0)),
                38 - TextUtils.getOffsetBefore("", 0), 9 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern();
        // Addition binds tighter than a shift, so this is (priority + 20) >> 6, not priority + (20
        // >> 6). The same grouping applies wherever this expression appears below.
        UL_AES_104B_17PF_DELIVERY_TYPE = decodeString((char) (53818 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                47 - KeyEvent.keyCodeFromString(""), (KeyEvent.getMaxKeyCode() >> 16) + 8).intern();
        NTAG_224_DNA_SD = decodeString((char) (-1 - MotionEvent.axisFromString("")), TextUtils.indexOf("", '0') + 56,
                24 - TextUtils.lastIndexOf("", '0')).intern();
        // The packed position is kept in a local so that both comparisons in the sign test read
        // the same value.
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        float complexToFloat = TypedValue.complexToFloat(0);
        NTAG_224_DNA = decodeString((char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 28962),
                80 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 12).intern();
        // Splitting key and offset into separate statements does not change the result. Java
        // evaluates call arguments left to right, and these statements run in that same order
        // before the call.
        key = (char) (ImageFormat.getBitsPerPixel(0) + 7620);
        offset = 92 - Color.blue(0);
        float length = PointF.length(0.0F, 0.0F);
        NTAG_223_DNA_SD = decodeString(key, offset, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 25).intern();
        NTAG_223_DNA = decodeString((char) (42142 - (KeyEvent.getMaxKeyCode() >> 16)),
                117 - (ViewConfiguration.getEdgeSlop() >> 16), 12 - (ViewConfiguration.getKeyRepeatDelay() >> 16))
                .intern();
        // Three-argument resolveSizeAndState returns an int that may carry state flags in its high
        // bits. The char cast drops everything above bit 15.
        key = (char) View.resolveSizeAndState(0, 0, 0);
        offset = 128 - ExpandableListView.getPackedPositionChild(0L);
        float minVolume1 = AudioTrack.getMinVolume();
        NTAG_224_SD_DELIVERY_TYPE = decodeString(key, offset, (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1) + 10).intern();
        key = (char) (View.resolveSize(0, 0) + 18946);
        offset = ExpandableListView.getPackedPositionGroup(0L) + 139;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // A long is compared here, so the sign test uses 0L. Its result, -1, 0 or 1, is added to
        // the base length of 9.
        NTAG_224_DELIVERY_TYPE = decodeString(key, offset, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 9)
                .intern();
        NTAG_223_SD_DELIVERY_TYPE = decodeString((char) TextUtils.getCapsMode("", 0, 0), View.MeasureSpec.getSize(0) + 149,
                Drawable.resolveOpacity(0, 0) + 10).intern();
        NTAG_223_DELIVERY_TYPE = decodeString((char) ExpandableListView.getPackedPositionType(0L),
                TextUtils.getTrimmedLength("") + 159, 10 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern();
        float maxVolume1 = AudioTrack.getMaxVolume();
        key = (char) ((maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) + 10017);
        offset = 169 - (ViewConfiguration.getPressedStateDuration() >> 16);
        float minVolume2 = AudioTrack.getMinVolume();
        UNKNOWN_UL_NANO_TAG_TYPE = decodeString(key, offset, (minVolume2 > 0.0F ? 1 : minVolume2 == 0.0F ? 0 : -1) + 32).intern();
        // The (byte) cast keeps only the low eight bits of the meta-state mask, as a signed value
        // in -128..127, before it is subtracted from -1 and narrowed to char.
        UL_NANO48_DELIVERY_TYPE = decodeString((char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()),
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 201, TextUtils.indexOf("", "", 0, 0) + 7)
                .intern();
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // This three-way test is centred on -1 rather than 0. It yields -1 below -1, 0 at exactly
        // -1 and 1 above, and subtracting 1 from that gives the key.
        UL_NANO40_DELIVERY_TYPE = decodeString((char) ((currentThreadTimeMillis < -1L ? -1
                : currentThreadTimeMillis == -1L ? 0 : 1) - 1), Color.argb(0, 0, 0, 0) + 208,
                KeyEvent.getDeadChar(0, 0) + 7).intern();
        // The same (byte) narrowing feeds the offset here. The start index moves by whatever the
        // mask's low byte is, so a negative low byte moves it below the base of 216.
        PACK_LEN_SHOULD_BE_FOUR = decodeString((char) (KeyEvent.keyCodeFromString("") + 15462),
                (byte) KeyEvent.getModifierMetaStateMask() + 216, View.MeasureSpec.getMode(0) + 39).intern();
        PWD_LEN_SHOULD_BE_FOUR = decodeString((char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 254, 34 - KeyEvent.normalizeMetaState(0))
                .intern();
        COUNTER_VALUE_SHOULDNT_BE_NEGATIVE = decodeString((char) (12237 - TextUtils.lastIndexOf("", '0')),
                288 - View.resolveSize(0, 0), 40 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern();
        key = (char) View.MeasureSpec.getSize(0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // Elapsed CPU time is tested against 0 and its sign is added to the base offset 327. A
        // positive time moves the slice start up by one.
        INVALID_COUNTER_NUM = decodeString(key, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 327,
                23 - View.getDefaultSize(0, 0)).intern();
        float complexToFloat1 = TypedValue.complexToFloat(0);
        key = (char) ((complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1) + 56696);
        offset = 351 - View.resolveSizeAndState(0, 0, 0);
        long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
        // The sign is subtracted from the base length 57 here, so a negative packed position
        // lengthens the slice and a positive one shortens it.
        UL_EV1_NO_LOCK_PAGE_GREATER_THAN = decodeString(key, offset,
                57 - (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1)).intern();
        UNKNOWN_UL_EV1_TAG_TYPE = decodeString((char) (963 - ExpandableListView.getPackedPositionGroup(0L)),
                409 - (ViewConfiguration.getDoubleTapTimeout() >> 16), View.MeasureSpec.getMode(0) + 31).intern();
        ULH_EV1_21_DELIVERY_TYPE = decodeString((char) (5884 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                440 - KeyEvent.normalizeMetaState(0), 8 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        UL_EV1_21_DELIVERY_TYPE = decodeString((char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                ImageFormat.getBitsPerPixel(0) + 449, 7 - KeyEvent.normalizeMetaState(0)).intern();
        // Shifting the thread id right by 22 keeps only its bits from bit 22 upward. Only ids at
        // or above 4194304 change the key.
        ULH_EV1_11_DELIVERY_TYPE = decodeString((char) (android.os.Process.myTid() >> 22),
                (ViewConfiguration.getLongPressTimeout() >> 16) + 455,
                8 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern();
        float minVolume3 = AudioTrack.getMinVolume();
        float maxVolume2 = AudioTrack.getMaxVolume();
        long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
        // Three separate sign tests feed the key, the offset and the length. Each one is read into
        // its own local first, so every comparison pair sees a single call result.
        UL_EV1_11_DELIVERY_TYPE = decodeString((char) ((minVolume3 > 0.0F ? 1 : minVolume3 == 0.0F ? 0 : -1) + 17502),
                (maxVolume2 > 0.0F ? 1 : maxVolume2 == 0.0F ? 0 : -1) + 462,
                8 - (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1)).intern();
        key = (char) (TextUtils.lastIndexOf("", '0') + 9675);
        offset = 470 - Color.argb(0, 0, 0, 0);
        float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        VALUE_SOULD_BE_BW_ZERO_FIFTEEN = decodeString(key, offset,
                (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1) + 33).intern();
        float maxVolume3 = AudioTrack.getMaxVolume();
        // The key here is a sign minus one, so it ranges from -2 to 0 before the char cast. The
        // cast turns a negative int into a char near the top of the 16-bit range; for example, -1
        // becomes 65535.
        PROGRAM_3DESKEY_WRONG_KEY_LEN = decodeString((char) ((maxVolume3 > 0.0F ? 1 : maxVolume3 == 0.0F ? 0 : -1) - 1),
                502 - TextUtils.indexOf("", '0', 0, 0), ExpandableListView.getPackedPositionChild(0L) + 34).intern();
        AUTH_FAILED = decodeString((char) (TextUtils.indexOf("", '0') + 43541),
                ExpandableListView.getPackedPositionGroup(0L) + 536, View.MeasureSpec.makeMeasureSpec(0, 0) + 22)
                .intern();
        key = (char) Gravity.getAbsoluteGravity(0, 0);
        offset = View.resolveSize(0, 0) + 558;
        long currentThreadTimeMillis2 = SystemClock.currentThreadTimeMillis();
        AUTH_STEP_ONE_FAILED = decodeString(key, offset,
                (currentThreadTimeMillis2 < -1L ? -1 : currentThreadTimeMillis2 == -1L ? 0 : 1) + 29).intern();
        long packedPositionForChild2 = ExpandableListView.getPackedPositionForChild(0, 0);
        UL_C_DELIVERY_TYPE = decodeString((char) (62187
                - (packedPositionForChild2 < 0L ? -1 : packedPositionForChild2 == 0L ? 0 : 1)),
                588 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                7 - (ViewConfiguration.getScrollBarSize() >> 8)).intern();
        // A base length of 120 makes this the longest slice. Starting from base offset 595, it
        // ends at 715, where UL_DELIVERY_TYPE's base offset begins.
        BLOCK_STATIC_LOCK_EXCEPTION = decodeString((char) (TextUtils.getCapsMode("", 0, 0) + 4733), Color.argb(0, 0, 0, 0) + 595,
                120 - (ViewConfiguration.getTapTimeout() >> 16)).intern();
        UL_DELIVERY_TYPE = decodeString((char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                (ViewConfiguration.getFadingEdgeLength() >> 16) + 715, 9 - Gravity.getAbsoluteGravity(0, 0)).intern();
        EVENT_STR_TOKEN = decodeString((char) (-1 - TextUtils.indexOf("", '0', 0, 0)), KeyEvent.normalizeMetaState(0) + 724,
                16 - Color.argb(0, 0, 0, 0)).intern();
        ULTRALIGHT = decodeString((char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 39730), Color.red(0) + 740,
                Color.blue(0) + 10).intern();
        key = (char) View.getDefaultSize(0, 0);
        long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
        ULTRALIGHT_EV1 = decodeString(key, 751 - (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1),
                14 - View.getDefaultSize(0, 0)).intern();
        key = (char) (ViewConfiguration.getEdgeSlop() >> 16);
        float complexToFloat2 = TypedValue.complexToFloat(0);
        ULTRALIGHT_C = decodeString(key, (complexToFloat2 > 0.0F ? 1 : complexToFloat2 == 0.0F ? 0 : -1) + 764,
                android.os.Process.getGidForName("") + 13).intern();
        // AndroidCharacter.getMirror returns the mirrored form of a character, or the character
        // itself when it has none. The key is 48, the code of '0', minus that result.
        REG_FAILED_AFTER_FREE_TRIAL = decodeString((char) (48 - AndroidCharacter.getMirror('0')),
                TextUtils.lastIndexOf("", '0', 0, 0) + 777, 71 - (ViewConfiguration.getTapTimeout() >> 16)).intern();
        key = (char) (android.os.Process.myPid() >> 22);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // ExpandableListView.getPackedPositionForGroup returns a long, so the sign test compares
        // against 0L before adding the base offset 847.
        KEY_LEN_SHOULD_BE_33_BYTES = decodeString(key,
                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 847,
                29 - View.combineMeasuredStates(0, 0)).intern();
        ACCESS_FOR_MODULE_NOT_ALLOWED = decodeString((char) TextUtils.getOffsetBefore("", 0),
                (android.os.Process.myPid() >> 22) + 876, TextUtils.getOffsetAfter("", 0) + 34).intern();
        key = (char) (24710 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        offset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 910;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // ViewConfiguration.getScrollFriction returns a float, and its three-way sign adjusts the
        // base length of 55.
        NEG_AUTH_LIM_INVALID = decodeString(key, offset, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 55).intern();
        float maxVolume4 = AudioTrack.getMaxVolume();
        TAG_NOT_SUPPORT_RAED_SIGN = decodeString((char) (1 - (maxVolume4 > 0.0F ? 1 : maxVolume4 == 0.0F ? 0 : -1)),
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 966, 43 - View.MeasureSpec.getMode(0)).intern();
        float length1 = PointF.length(0.0F, 0.0F);
        SIGN_CANT_VERIFY = decodeString((char) ((length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1) + 25802),
                1009 - TextUtils.indexOf("", "", 0), Color.blue(0) + 24).intern();
        float length2 = PointF.length(0.0F, 0.0F);
        SIGN_VERIFIED = decodeString((char) (length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1),
                KeyEvent.normalizeMetaState(0) + 1033, Color.red(0) + 38).intern();
        key = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
        FROM_PAGE_ADDRESS_INVALID = decodeString(key,
                1071 - (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1),
                (android.os.Process.myPid() >> 22) + 67).intern();
        key = (char) (22839 - TextUtils.indexOf("", "", 0));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        RESP_LEN_ZERO = decodeString(key, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1137,
                23 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern();
        key = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        offset = TextUtils.indexOf("", "", 0) + 1161;
        long uptimeMillis = SystemClock.uptimeMillis();
        // The sign of SystemClock.uptimeMillis is added to the base length of 37, so a positive
        // uptime reads one more char.
        WRITING_CONFIG_FAILED = decodeString(key, offset, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 37).intern();
        NO_NDEF_TLV_FOUND_CARD_NOT_NDEF_FORMATTED = decodeString((char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                1199 - Color.argb(0, 0, 0, 0), MotionEvent.axisFromString("") + 56).intern();
        NDEF_MSG_CANT_EXCEED_T2T_AREA = decodeString((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1254, TextUtils.lastIndexOf("", '0') + 59)
                .intern();
        float maxVolume5 = AudioTrack.getMaxVolume();
        LEN_OF_NDEF_CANT_BE_EMPTY = decodeString((char) ((maxVolume5 > 0.0F ? 1 : maxVolume5 == 0.0F ? 0 : -1) - 1),
                View.getDefaultSize(0, 0) + 1312, android.os.Process.getGidForName("") + 49).intern();
        key = (char) (39989 - TextUtils.lastIndexOf("", '0', 0, 0));
        offset = KeyEvent.normalizeMetaState(0) + 1360;
        float minVolume4 = AudioTrack.getMinVolume();
        CARD_NOT_NDEF_FORMATTED = decodeString(key, offset, (minVolume4 > 0.0F ? 1 : minVolume4 == 0.0F ? 0 : -1) + 27).intern();
        CARD_NOT_T2T_FORMATTED = decodeString((char) (64466 - Color.red(0)),
                1387 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), 26 - View.resolveSizeAndState(0, 0, 0))
                .intern();
        NDEF_MSG_CANT_EXCEED_USER_MEM = decodeString((char) (ViewConfiguration.getPressedStateDuration() >> 16),
                1413 - TextUtils.getTrimmedLength(""), 53 - Drawable.resolveOpacity(0, 0)).intern();
        NDEF_MSG_CANT_BE_NULL = decodeString((char) TextUtils.getTrimmedLength(""),
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1466, View.combineMeasuredStates(0, 0) + 36)
                .intern();
        key = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 46009);
        offset = 1502 - (android.os.Process.myPid() >> 22);
        long elapsedRealtime1 = SystemClock.elapsedRealtime();
        // Here the sign of SystemClock.elapsedRealtime lengthens or shortens the slice, and
        // myPid() >> 22 lowers the offset below 1502.
        DATA_LEN_SHOULD_BE_FOUR_BYTES = decodeString(key, offset,
                (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1) + 28).intern();
        CC_WRITE_ACCESS_NOT_FREE = decodeString((char) (TextUtils.lastIndexOf("", '0') + 1),
                KeyEvent.normalizeMetaState(0) + 1531, 47 - ExpandableListView.getPackedPositionChild(0L)).intern();
        CC_READ_ACCES_NOT_FREE = decodeString((char) (Color.blue(0) + 60093),
                1579 - (ViewConfiguration.getLongPressTimeout() >> 16), 47 - (android.os.Process.myPid() >> 22))
                .intern();
        DATA_LENGTH_WRONG = decodeString((char) (KeyEvent.getDeadChar(0, 0) + 18562), TextUtils.indexOf("", '0', 0) + 1627,
                TextUtils.indexOf("", "") + 20).intern();
        long packedPositionForChild3 = ExpandableListView.getPackedPositionForChild(0, 0);
        long currentThreadTimeMillis3 = SystemClock.currentThreadTimeMillis();
        // The DATA constant has the smallest base length of the block, 4. Its key is -1 minus a
        // sign, so the cast yields a char in the top few values of the range.
        DATA = decodeString((char) (-1 - (packedPositionForChild3 < 0L ? -1 : packedPositionForChild3 == 0L ? 0 : 1)),
                (currentThreadTimeMillis3 < -1L ? -1 : currentThreadTimeMillis3 == -1L ? 0 : 1) + 1645,
                4 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern();
        long elapsedCpuTime2 = android.os.Process.getElapsedCpuTime();
        WRITE_PARAMETER = decodeString((char) ((elapsedCpuTime2 < 0L ? -1 : elapsedCpuTime2 == 0L ? 0 : 1) - 1),
                1650 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), View.getDefaultSize(0, 0) + 18).intern();
        INVALID_PAGE_NUMBER = decodeString((char) (13978 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1668,
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 19).intern();
        PAGE_NUMBER = decodeString((char) (4633 - (android.os.Process.myPid() >> 22)),
                1686 - ExpandableListView.getPackedPositionChild(0L), 12 - Drawable.resolveOpacity(0, 0)).intern();
        // The (byte) narrowing is subtracted here, so a negative low byte raises the key above
        // 14574.
        key = (char) (14574 - (byte) KeyEvent.getModifierMetaStateMask());
        long uptimeMillis1 = SystemClock.uptimeMillis();
        ACTION_NDEF_WRITE = decodeString(key, (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1) + 1698,
                10 - (ViewConfiguration.getTapTimeout() >> 16)).intern();
        key = (char) (40648 - (ViewConfiguration.getLongPressTimeout() >> 16));
        offset = 1709 - View.MeasureSpec.makeMeasureSpec(0, 0);
        float scrollFriction1 = ViewConfiguration.getScrollFriction();
        ACTION_NDEF_READ = decodeString(key, offset, (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1) + 8).intern();
        key = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 17842);
        long uptimeMillis2 = SystemClock.uptimeMillis();
        ACTION_WRITE_TAG = decodeString(key, (uptimeMillis2 < 0L ? -1 : uptimeMillis2 == 0L ? 0 : 1) + 1717,
                TextUtils.indexOf("", "", 0, 0) + 9).intern();
        ACTION_FAST_READ_TAG = decodeString((char) (TextUtils.getCapsMode("", 0, 0) + 38822),
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1727,
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 13).intern();
        ACTION_READ_TAG = decodeString((char) TextUtils.indexOf("", ""),
                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1740, TextUtils.lastIndexOf("", '0') + 9).intern();
        ACTION_READ_ALL = decodeString((char) (25635 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                1748 - View.resolveSizeAndState(0, 0, 0), 8 - View.MeasureSpec.getMode(0)).intern();
        key = (char) (TextUtils.indexOf("", '0', 0) + 1);
        offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 1756;
        long elapsedCpuTime3 = android.os.Process.getElapsedCpuTime();
        // The sign of elapsed CPU time is subtracted from the base length 14.
        CATEGORY_TAG_OPERATION = decodeString(key, offset, 14 - (elapsedCpuTime3 < 0L ? -1 : elapsedCpuTime3 == 0L ? 0 : 1))
                .intern();
        key = (char) (TextUtils.indexOf("", '0', 0, 0) + 17684);
        float minVolume5 = AudioTrack.getMinVolume();
        TAG_IS_NULL = decodeString(key, 1769 - (minVolume5 > 0.0F ? 1 : minVolume5 == 0.0F ? 0 : -1),
                12 - (ViewConfiguration.getScrollBarSize() >> 8)).intern();
        // This is the last slice: base offset 1781 plus base length 22 equals 1803, the table's
        // size. Any net increase to either value would read past the end and throw
        // ArrayIndexOutOfBoundsException during class loading.
        CUSTOM_MODULE_NULL = decodeString((char) (56589 - Color.argb(0, 0, 0, 0)), 1781 - Color.red(0),
                View.resolveSizeAndState(0, 0, 0) + 22).intern();
    }

    /**
     * Fills decodeTable and xorKey. It is public, so it can be called again later; that would
     * replace both fields but leave the constants unchanged, because they are final and were
     * already decoded.
     */
    public static void loadDecodeTable() {
        try {
            // Every offset + length pair in the constant block has to stay within this size of
            // 1803 chars.
            char[] table = new char[1803];
            // ISO-8859-1 encodes each char as one byte, and the char view reads those bytes in
            // pairs in the buffer's default big-endian order. Filling 1803 entries therefore needs
            // at least 3606 bytes; with fewer, get throws BufferUnderflowException, which the
            // catch passes on.
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 1803);
            // The field is assigned only after the fill succeeds, so a failed fill leaves
            // decodeTable as it was, which is null on the first load.
            decodeTable = table;
            // Set after the table so that both fields are in place before loadDecodeTable returns
            // to the static block.
            xorKey = -7327983401333232742L;
        } catch (final Throwable undeclared$0) {
            // rethrow passes the caught Throwable up unchanged, without wrapping it, including
            // checked ones such as UnsupportedEncodingException from getBytes. Writing throw in
            // front lets the compiler see that control ends here.
            throw rethrow(undeclared$0);
        }
    }

    // XOR-decodes length chars of the table starting at offset
    public static String decodeString(char key, final int offset, final int length) {
        // BaseState.index is a shared static loop counter, not a local. Without this lock, two
        // threads decoding at once would advance and reset each other's index and mix up their
        // output.
        synchronized (BaseState.lock) {
            // A negative length throws NegativeArraySizeException, and a length of 0 skips the
            // loop and returns an empty String.
            final char[] array = new char[length];
            // The shared index is reset on every call, because the previous call left it at its
            // own length.
            BaseState.index = 0;
            while (BaseState.index < length) {
                // The multiplication binds before the XORs and promotes to long, and the char cast
                // then keeps the low 16 bits. At index 0 the product is zero, so the first char is
                // the table entry XOR the key alone. At index 1, xorKey's low 16 bits also flip
                // bits of the entry. Reading past offset + length beyond 1803 throws
                // ArrayIndexOutOfBoundsException while the lock is held, and the lock is released
                // when the exception leaves the block.
                array[BaseState.index] = (char)(TaplinxStrings.decodeTable[offset + BaseState.index] ^ BaseState.index * TaplinxStrings.xorKey ^ key);
                ++BaseState.index;
            }
            // The String is built from the local array while the lock is still held. Callers in
            // the static block then intern it.
            return new String(array);
        }
    }

    /**
     * Declares a type parameter T that the caller's context infers, so the compiler treats the
     * throw as an unchecked exception. A checked Throwable can then escape a method that declares
     * none.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // Generics are erased at run time, so this cast performs no check and cannot raise
        // ClassCastException. The original Throwable is thrown exactly as it was caught.
        throw (T) thrown;
    }

    static {
        // counter is 1 here, so next is 66.
        int next = counter + 65;
        // 66 modulo 128 is 66, so counterMod becomes 66.
        counterMod = next % 128;
        // The parity test picks 28 for an odd next and 95 for an even one, and only 28 enters the
        // block. With next at 66 the result is 95, so the block is skipped.
        if ((next % 2 != 0 ? 28 : 95) == 28) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }
}
